/*
 * Gives typed access to the four text views of the delete-days dialog: title, description, cancel
 * and confirm. The static inflate and bind methods pass the dialog's layout resource to the
 * data-binding runtime, which builds the concrete subclass and fills the final fields through the
 * constructor.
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

public abstract class DialogDeleteDaysLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView titleText;

  /**
   * Each argument is stored under the field in the same position, so the caller has to keep this
   * exact order. Swapping two TextViews would compile, but the views would end up under the wrong
   * names.
   */
  public DialogDeleteDaysLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvDescribe,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = tvCancel;
    this.confirmText = tvConfirm;
    this.describeText = tvDescribe;
    this.titleText = tvTitle;
  }

  @NonNull
  public static DialogDeleteDaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the runtime's default component so that every plain inflate call goes through one path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller must add the returned root to
    // its dialog.
    return ViewDataBinding.<DialogDeleteDaysLayoutBinding>inflateInternal(inflater, R.layout.dialog_delete_days_layout, null, false, component);
  }

  @NonNull
  public static DialogDeleteDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is supplied, it provides the layout params, and attachToRoot decides whether
    // the new root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteDaysLayoutBinding>inflateInternal(inflater, R.layout.dialog_delete_days_layout, root, attachToRoot, component);
  }

  public static DialogDeleteDaysLayoutBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout and returns its binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteDaysLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from dialog_delete_days_layout, because the runtime
    // chooses the binding class by that layout id.
    return (DialogDeleteDaysLayoutBinding)bind(component, view, R.layout.dialog_delete_days_layout);
  }
}
