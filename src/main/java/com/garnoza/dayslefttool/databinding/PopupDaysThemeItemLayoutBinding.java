/*
 * Exposes the content container and name text of popup_days_theme_item_layout as typed fields, set
 * once by the constructor. The generated subclass calls that constructor with views it looked up
 * by id. The static inflate overloads differ only in their parent, attach flag and component, and
 * all reach ViewDataBinding.inflateInternal with this layout id. bind wraps a view inflated
 * elsewhere.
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
 * Views of popup_days_theme_item_layout that the code reads, each set once in the constructor.
 */
public abstract class PopupDaysThemeItemLayoutBinding extends ViewDataBinding {
  /**
   * Filled from the view with id cl_content_layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  /**
   * Filled from the view with id tv_theme_name.
   */
  @NonNull
  public final android.widget.TextView nameView;

  public PopupDaysThemeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      android.widget.TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.nameView = nameView;
  }

  @NonNull
  public static PopupDaysThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupDaysThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component passed here goes to the binding unchanged. The three-argument overload above
    // supplies the default one.
    return ViewDataBinding.<PopupDaysThemeItemLayoutBinding>inflateInternal(inflater, R.layout.popup_days_theme_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDaysThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PopupDaysThemeItemLayoutBinding>inflateInternal(inflater, R.layout.popup_days_theme_item_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PopupDaysThemeItemLayoutBinding bind(@NonNull View view) {
    // Uses the default component, as the shorter inflate overloads do, and casts the base class's
    // result to this type.
    return (PopupDaysThemeItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_days_theme_item_layout);
  }
}
