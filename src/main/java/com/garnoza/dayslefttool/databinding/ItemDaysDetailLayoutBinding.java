/*
 * Holds the name and time text views and the nested RecyclerView of item_days_detail_layout. The
 * binding is created either by inflating that layout or by binding a view already inflated from
 * it. All factories route through ViewDataBinding, which builds the generated subclass that fills
 * the three fields.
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
 * Views of item_days_detail_layout that the code reads, each set once in the constructor.
 */
public abstract class ItemDaysDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  /**
   * Parameter order is name, time, rvList. name and time are both TextView, so swapping them in a
   * subclass call would compile and bind the wrong views.
   */
  public ItemDaysDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView name,
      android.widget.TextView time,
      androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.time = time;
    this.rvList = rvList;
  }

  @NonNull
  public static ItemDaysDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDaysDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives layout params from the parent without adding
    // the view to it.
    return ViewDataBinding.<ItemDaysDetailLayoutBinding>inflateInternal(inflater, R.layout.item_days_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDaysDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false; the root view comes back detached.
    return ViewDataBinding.<ItemDaysDetailLayoutBinding>inflateInternal(inflater, R.layout.item_days_detail_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDaysDetailLayoutBinding bind(@NonNull View view) {
    // Finds the binding for this layout id on the given view and casts it to this class.
    return (ItemDaysDetailLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_days_detail_layout);
  }
}
