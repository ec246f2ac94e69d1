/*
 * Gives typed access to the three text views of the delete-account confirm dialog layout.
 * Instances come from inflate, which inflates R.layout.dialog_delete_account_confirm_layout, or
 * from bind, which wraps a view already inflated from that layout. Both defer to ViewDataBinding
 * to build the concrete subclass.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

public abstract class DialogDeleteAccountConfirmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the cancel, confirm and title views; callers must pass them in this order, because all
   * three are TextViews and the compiler would not catch a swap.
   */
  public DialogDeleteAccountConfirmLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = tvCancel;
    this.confirmText = tvConfirm;
    this.titleText = tvTitle;
  }

  @NonNull
  public static DialogDeleteAccountConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the dialog view gets the parent's layout params but is
   * not added to it.
   */
  @NonNull
  public static DialogDeleteAccountConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAccountConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteAccountConfirmLayoutBinding>inflateInternal(inflater, R.layout.dialog_delete_account_confirm_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAccountConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteAccountConfirmLayoutBinding>inflateInternal(inflater, R.layout.dialog_delete_account_confirm_layout, null, false, component);
  }

  public static DialogDeleteAccountConfirmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteAccountConfirmLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the binding is looked up by
    // its layout id.
    return (DialogDeleteAccountConfirmLayoutBinding)bind(component, view, R.layout.dialog_delete_account_confirm_layout);
  }
}
