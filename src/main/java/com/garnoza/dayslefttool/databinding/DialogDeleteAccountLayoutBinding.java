/*
 * Gives callers direct, typed references to the views of the delete-account dialog layout: the
 * radio buttons for choosing a reason, the free-text reason field, the tip and content texts, and
 * the cancel, confirm and close controls. Callers never construct it themselves. They call one of
 * the static inflate or bind methods, which pass the layout resource to the data-binding runtime,
 * and the runtime creates the concrete subclass that fills these fields through the constructor.
 * Every field is final, so each reference stays fixed to one view for the life of the binding.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

public abstract class DialogDeleteAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RadioButton reasonRadio1;

  @NonNull
  public final RadioButton reasonRadio2;

  @NonNull
  public final RadioButton reasonRadio3;

  @NonNull
  public final RadioButton reasonRadio4;

  @NonNull
  public final RadioButton reasonRadio5;

  @NonNull
  public final RadioButton reasonOtherRadio;

  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentFirstText;

  @NonNull
  public final TextView contentSecondText;

  @NonNull
  public final TextView reasonTipsText;

  /**
   * The subclass must pass the views in exactly this parameter order, because each argument is
   * stored under the field at the same position with no type or id check. A view passed in the
   * wrong position ends up under the wrong name. _localFieldCount is the number of observable
   * fields the runtime tracks for change notifications, and the subclass passes 0.
   */
  public DialogDeleteAccountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etReasonOther, ImageView ivCloseBtn, RadioButton rb1,
      RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rbOther,
      RadioGroup rgReason, TextView tvCancel, TextView tvConfirm, TextView tvContentFirst,
      TextView tvContentSecond, TextView tvReasonTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonEditText = etReasonOther;
    this.closeButton = ivCloseBtn;
    this.reasonRadio1 = rb1;
    this.reasonRadio2 = rb2;
    this.reasonRadio3 = rb3;
    this.reasonRadio4 = rb4;
    this.reasonRadio5 = rb5;
    this.reasonOtherRadio = rbOther;
    this.reasonGroup = rgReason;
    this.cancelText = tvCancel;
    this.confirmText = tvConfirm;
    this.contentFirstText = tvContentFirst;
    this.contentSecondText = tvContentSecond;
    this.reasonTipsText = tvReasonTips;
  }

  @NonNull
  public static DialogDeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the runtime's default component, so the one-argument and two-argument entry
    // points share one inflation path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root detached and without parent layout
    // params, so the caller has to place the view in a dialog or window itself.
    return ViewDataBinding.<DialogDeleteAccountLayoutBinding>inflateInternal(inflater, R.layout.dialog_delete_account_layout, null, false, component);
  }

  @NonNull
  public static DialogDeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent for layout params; when attachToRoot is true, the new root is also
    // added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteAccountLayoutBinding>inflateInternal(inflater, R.layout.dialog_delete_account_layout, root, attachToRoot, component);
  }

  public static DialogDeleteAccountLayoutBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view that was already inflated from this layout, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteAccountLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the concrete binding class from the layout id, and the cast depends on
    // that id belonging to this class.
    return (DialogDeleteAccountLayoutBinding)bind(component, view, R.layout.dialog_delete_account_layout);
  }
}
