/*
 * Gives typed access to one view of item_watch_ad_progress_layout, plus static factories for
 * getting a binding. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps a view that is already inflated. The field is assigned once, by the
 * constructor that the generated subclass calls with the view it found.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

/**
 * Views of item_watch_ad_progress_layout that the code reads, each set once in the constructor.
 */
public abstract class ItemWatchAdProgressLayoutBinding extends ViewDataBinding {
  /**
   * Filled from the view with id view_line, so the field name differs from the id. It is typed as
   * a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final android.view.View contentLayout;

  public ItemWatchAdProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ItemWatchAdProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which can be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWatchAdProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWatchAdProgressLayoutBinding>inflateInternal(inflater, R.layout.item_watch_ad_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWatchAdProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the XML root's layout params are not
    // applied.
    return ViewDataBinding.<ItemWatchAdProgressLayoutBinding>inflateInternal(inflater, R.layout.item_watch_ad_progress_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWatchAdProgressLayoutBinding bind(@NonNull View view) {
    return (ItemWatchAdProgressLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_watch_ad_progress_layout);
  }
}
