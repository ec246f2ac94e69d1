/*
 * Holds three text views of dialog_notification_permission_layout. The static factories create the
 * binding either by inflating that layout or by binding a view already inflated from it. Every
 * factory delegates to ViewDataBinding, which constructs the generated subclass that assigns the
 * fields once.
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
 * Views of dialog_notification_permission_layout that the code reads, each set once in the constructor.
 */
public abstract class DialogNotificationPermissionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameter order is tvCancel, tvConfirm, tvTitle. All three are TextView, so a subclass passing
   * them in the wrong order would still compile and bind the wrong views.
   */
  public DialogNotificationPermissionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogNotificationPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNotificationPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root, if non-null, only
    // provides layout params.
    return ViewDataBinding.<DialogNotificationPermissionLayoutBinding>inflateInternal(inflater, R.layout.dialog_notification_permission_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotificationPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the result is detached.
    return ViewDataBinding.<DialogNotificationPermissionLayoutBinding>inflateInternal(inflater, R.layout.dialog_notification_permission_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNotificationPermissionLayoutBinding bind(@NonNull View view) {
    // Reuses an existing view: finds the binding registered for this layout id and casts it.
    return (DialogNotificationPermissionLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_notification_permission_layout);
  }
}
