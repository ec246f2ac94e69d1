/*
 * Gives typed, final access to the notification-time dialog's views: title, time, cancel and
 * confirm text views, a plain View named viewCurtainMiddle, and two WheelPicker widgets for hour
 * and minute. A concrete subclass supplies the views through the constructor. The static inflate
 * and bind methods create or recover a binding for R.layout.dialog_set_notify_time_layout. The
 * short overloads add DataBindingUtil's default component and call the deprecated overloads that
 * take a component, and those go to ViewDataBinding.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

public abstract class DialogSetNotifyTimeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.view.View viewCurtainMiddle;

    /**
     * This is the app's own WheelPicker type, so the layout element at this id must be that class
     * or a subclass of it.
     */
    @NonNull
    public final com.garnoza.dayslefttool.ui.widget.wheelpicker.WheelPicker viewPickerHour;

    @NonNull
    public final com.garnoza.dayslefttool.ui.widget.wheelpicker.WheelPicker viewPickerMinute;

    /**
     * Four TextView parameters come first. The subclass must pass tvCancel, tvConfirm, tvTime and
     * tvTitle in exactly this order, since swapping them still type-checks.
     */
    public DialogSetNotifyTimeLayoutBinding(Object component,
             View root,
             int localFieldCount,
             android.widget.TextView tvCancel,
             android.widget.TextView tvConfirm,
             android.widget.TextView tvTime,
             android.widget.TextView tvTitle,
             android.view.View viewCurtainMiddle,
             com.garnoza.dayslefttool.ui.widget.wheelpicker.WheelPicker viewPickerHour,
             com.garnoza.dayslefttool.ui.widget.wheelpicker.WheelPicker viewPickerMinute) {
        // The observed-field count comes from the subclass, which passes 0.
        super(component, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewCurtainMiddle = viewCurtainMiddle;
        this.viewPickerHour = viewPickerHour;
        this.viewPickerMinute = viewPickerMinute;
    }

    @NonNull
    public static DialogSetNotifyTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the root is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSetNotifyTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSetNotifyTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogSetNotifyTimeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_set_notify_time_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogSetNotifyTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which tree is inflated, and the library maps it to a subclass of
        // this type, so the cast holds.
        return (DialogSetNotifyTimeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_set_notify_time_layout, root, attachToRoot, component);
    }

    public static DialogSetNotifyTimeLayoutBinding bind(@NonNull View view) {
        // The view must be the root of a dialog_set_notify_time_layout tree. The library resolves
        // the binding class from that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSetNotifyTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSetNotifyTimeLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_set_notify_time_layout);
    }
}
