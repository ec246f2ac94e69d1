/*
 * Holds the image and two text views of view_add_days_item_layout, each assigned once by the
 * constructor. The generated subclass looks them up by id and passes them in parameter order. The
 * static factories inflate the layout through ViewDataBinding.inflateInternal or wrap a view
 * already inflated, and the shorter overloads fill in the default component.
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
 * Views of view_add_days_item_layout that the code reads, each set once in the constructor.
 */
public abstract class ViewAddDaysItemLayoutBinding extends ViewDataBinding {
  /**
   * Filled from the view with id iv_logo.
   */
  @NonNull
  public final android.widget.ImageView logo;

  /**
   * Filled from the view with id tv_title.
   */
  @NonNull
  public final android.widget.TextView title;

  /**
   * Filled from the view with id tv_type, so the field name and the id differ.
   */
  @NonNull
  public final android.widget.TextView value;

  public ViewAddDaysItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView logo,
      android.widget.TextView title,
      android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static ViewAddDaysItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAddDaysItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAddDaysItemLayoutBinding>inflateInternal(inflater, R.layout.view_add_days_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAddDaysItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attach, so the view comes back detached.
    return ViewDataBinding.<ViewAddDaysItemLayoutBinding>inflateInternal(inflater, R.layout.view_add_days_item_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewAddDaysItemLayoutBinding bind(@NonNull View view) {
    return (ViewAddDaysItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_add_days_item_layout);
  }
}
