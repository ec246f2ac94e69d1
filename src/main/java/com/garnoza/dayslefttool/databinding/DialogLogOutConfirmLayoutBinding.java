/*
 * Gives typed access to three text views of dialog_log_out_confirm_layout. The static factories
 * either inflate that layout or attach to a view that was already inflated from it. Both routes go
 * through ViewDataBinding, which builds the concrete subclass, and that subclass's constructor
 * fills the three fields.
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
 * Views of dialog_log_out_confirm_layout that the code reads, each set once in the constructor.
 */
public abstract class DialogLogOutConfirmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Receives views that the subclass has already located. _localFieldCount goes straight to
   * ViewDataBinding, and the subclass passes 0 because nothing in the layout is observed.
   */
  public DialogLogOutConfirmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvContent,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogLogOutConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so a caller with no custom component can leave
    // out the fourth argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLogOutConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params and the
    // returned view is left detached, as with LayoutInflater.
    return ViewDataBinding.<DialogLogOutConfirmLayoutBinding>inflateInternal(inflater, R.layout.dialog_log_out_confirm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogOutConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root view comes back
    // standalone.
    return ViewDataBinding.<DialogLogOutConfirmLayoutBinding>inflateInternal(inflater, R.layout.dialog_log_out_confirm_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLogOutConfirmLayoutBinding bind(@NonNull View view) {
    // Looks up the binding for this layout id on a view that already exists and casts it to this
    // type.
    return (DialogLogOutConfirmLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_log_out_confirm_layout);
  }
}
