/*
 * Typed handles to two views of R.layout.dialog_image_uploading_layout: the LottieAnimationView
 * lottieLoading and the TextView tvTips. The inflate overloads and bind all pass this layout id to
 * ViewDataBinding, whose binder mapper answers with a DialogImageUploadingLayoutBindingImpl that
 * sets both final fields in its constructor.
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
 * Views of dialog_image_uploading_layout that the code reads, each set once in the constructor.
 */
public abstract class DialogImageUploadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieLoading;

  @NonNull
  public final android.widget.TextView tvTips;

  /**
   * The Impl passes _localFieldCount 0 and the two views found at slots 1 and 2 of its bindings
   * array.
   */
  public DialogImageUploadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView lottieLoading,
      android.widget.TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieLoading = lottieLoading;
    this.tvTips = tvTips;
  }

  /**
   * Shorthand for the four-argument inflate with the default DataBindingComponent; root lends
   * layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static DialogImageUploadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogImageUploadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImageUploadingLayoutBinding>inflateInternal(inflater, R.layout.dialog_image_uploading_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static DialogImageUploadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogImageUploadingLayoutBinding>inflateInternal(inflater, R.layout.dialog_image_uploading_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogImageUploadingLayoutBinding bind(@NonNull View view) {
    return (DialogImageUploadingLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_image_uploading_layout);
  }
}
