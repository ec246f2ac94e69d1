/*
 * Gives typed access to the views of the VIP code-exchange dialog: a code entry field plus title,
 * cancel and confirm texts. Callers get an instance through the static inflate or bind methods,
 * which pass the dialog's layout resource to the data-binding runtime, and that runtime builds the
 * concrete subclass that fills these final fields.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

public abstract class DialogExchangeVipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  /**
   * Positional contract: the EditText first, then cancel, confirm and title. Reordering the
   * TextViews would still compile but would store each one under the wrong field.
   */
  public DialogExchangeVipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, TextView tvCancel, TextView tvConfirm,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = etCode;
    this.cancelText = tvCancel;
    this.confirmText = tvConfirm;
    this.titleText = tvTitle;
  }

  @NonNull
  public static DialogExchangeVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the runtime's default component so every plain inflate shares one code path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExchangeVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root in its dialog.
    return ViewDataBinding.<DialogExchangeVipLayoutBinding>inflateInternal(inflater, R.layout.dialog_exchange_vip_layout, null, false, component);
  }

  @NonNull
  public static DialogExchangeVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and the attach choice, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExchangeVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the new view to that
    // root.
    return ViewDataBinding.<DialogExchangeVipLayoutBinding>inflateInternal(inflater, R.layout.dialog_exchange_vip_layout, root, attachToRoot, component);
  }

  public static DialogExchangeVipLayoutBinding bind(@NonNull View view) {
    // Gets the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExchangeVipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the runtime matching this view's layout id to
    // dialog_exchange_vip_layout.
    return (DialogExchangeVipLayoutBinding)bind(component, view, R.layout.dialog_exchange_vip_layout);
  }
}
