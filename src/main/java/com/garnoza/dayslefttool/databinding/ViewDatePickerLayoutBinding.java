/*
 * Exposes the seven views of view_date_picker_layout as typed fields. These are a title bar with
 * logo, title, date text and expand icon, and a picker area holding the app's WheelDatePicker. The
 * generated subclass finds each view by id and passes them to the constructor in a fixed order,
 * and each field is assigned once there. The static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps an existing one.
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
 * Views of view_date_picker_layout that the code reads, each set once in the constructor.
 */
public abstract class ViewDatePickerLayoutBinding extends ViewDataBinding {
  /**
   * Filled from the view with id cl_title_layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;

  /**
   * Filled from the view with id iv_logo.
   */
  @NonNull
  public final android.widget.ImageView logoImage;

  /**
   * Filled from the view with id tv_title.
   */
  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Filled from the view with id tv_date.
   */
  @NonNull
  public final android.widget.TextView dateView;

  /**
   * Filled from the view with id iv_expand.
   */
  @NonNull
  public final android.widget.ImageView expandIcon;

  /**
   * Filled from the view with id cl_picker_layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pickerLayout;

  /**
   * Filled from the view with id view_date_picker. Its type comes from the app's own wheelpicker
   * package.
   */
  @NonNull
  public final com.garnoza.dayslefttool.ui.widget.wheelpicker.WheelDatePicker datePicker;

  public ViewDatePickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout titleLayout,
      android.widget.ImageView logoImage,
      android.widget.TextView titleView,
      android.widget.TextView dateView,
      android.widget.ImageView expandIcon,
      androidx.constraintlayout.widget.ConstraintLayout pickerLayout,
      com.garnoza.dayslefttool.ui.widget.wheelpicker.WheelDatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.logoImage = logoImage;
    this.titleView = titleView;
    this.dateView = dateView;
    this.expandIcon = expandIcon;
    this.pickerLayout = pickerLayout;
    this.datePicker = datePicker;
  }

  @NonNull
  public static ViewDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here or in the direct call below. root may be null, and attachToRoot
    // decides whether the new tree is added to it.
    return ViewDataBinding.<ViewDatePickerLayoutBinding>inflateInternal(inflater, R.layout.view_date_picker_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewDatePickerLayoutBinding>inflateInternal(inflater, R.layout.view_date_picker_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewDatePickerLayoutBinding bind(@NonNull View view) {
    return (ViewDatePickerLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_date_picker_layout);
  }
}
