/*
 * Gives typed access to the settings row layout, which has a title, a clickable item area with
 * name, description and switch, and a time area with its value text. Each view is found by id in
 * the generated subclass and assigned once in the constructor. Callers obtain a binding through
 * one of the inflate overloads, which all go through ViewDataBinding.inflateInternal with this
 * layout id, or through bind for a view inflated elsewhere.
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
 * Views of view_settings_item_check_layout that the code reads, each set once in the constructor.
 */
public abstract class ViewSettingsItemCheckLayoutBinding extends ViewDataBinding {
  /**
   * Filled from the view with id tv_title.
   */
  @NonNull
  public final android.widget.TextView tvSettingTitle;

  /**
   * Filled from the view with id cl_content_layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlSettingItem;

  /**
   * Filled from the view with id tv_name.
   */
  @NonNull
  public final android.widget.TextView tvSettingName;

  /**
   * Filled from the view with id tv_describe.
   */
  @NonNull
  public final android.widget.TextView tvSettingDescribe;

  /**
   * Filled from the view with id switch_select, an AppCompat SwitchCompat.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchSetting;

  /**
   * Filled from the view with id cl_time_layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlTimeNow;

  /**
   * Filled from the view with id tv_time.
   */
  @NonNull
  public final android.widget.TextView tvTimeValue;

  /**
   * Parameter order matches slots 1 to 7 of the subclass's bindings array, so reordering here
   * requires the same change there.
   */
  public ViewSettingsItemCheckLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSettingTitle,
      androidx.constraintlayout.widget.ConstraintLayout rlSettingItem,
      android.widget.TextView tvSettingName,
      android.widget.TextView tvSettingDescribe,
      androidx.appcompat.widget.SwitchCompat switchSetting,
      androidx.constraintlayout.widget.ConstraintLayout rlTimeNow,
      android.widget.TextView tvTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSettingTitle = tvSettingTitle;
    this.rlSettingItem = rlSettingItem;
    this.tvSettingName = tvSettingName;
    this.tvSettingDescribe = tvSettingDescribe;
    this.switchSetting = switchSetting;
    this.rlTimeNow = rlTimeNow;
    this.tvTimeValue = tvTimeValue;
  }

  @NonNull
  public static ViewSettingsItemCheckLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSettingsItemCheckLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsItemCheckLayoutBinding>inflateInternal(inflater, R.layout.view_settings_item_check_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingsItemCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewSettingsItemCheckLayoutBinding>inflateInternal(inflater, R.layout.view_settings_item_check_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSettingsItemCheckLayoutBinding bind(@NonNull View view) {
    // Uses the default component and casts the base class's result to this type.
    return (ViewSettingsItemCheckLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_settings_item_check_layout);
  }
}
