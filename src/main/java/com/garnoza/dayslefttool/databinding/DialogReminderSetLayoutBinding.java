/*
 * Gives typed, final access to the views of the reminder-setting dialog: a radio group with four
 * radio buttons, plus title, cancel and confirm text views. A concrete subclass maps the views and
 * passes them to the constructor. The static inflate and bind methods create a binding for
 * R.layout.dialog_reminder_set_layout or recover one. The short overloads add DataBindingUtil's
 * default component and delegate to the deprecated overloads that take a component, and those call
 * into ViewDataBinding.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

public abstract class DialogReminderSetLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioButton rbFive;

    @NonNull
    public final android.widget.RadioButton rbOne;

    @NonNull
    public final android.widget.RadioButton rbSeven;

    @NonNull
    public final android.widget.RadioButton rbThree;

    @NonNull
    public final android.widget.RadioGroup rgType;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Each view argument is stored as given in a final field. The subclass decides which mapped
     * view fills which parameter, so its argument order must match this list.
     */
    public DialogReminderSetLayoutBinding(Object component,
             View root,
             int localFieldCount,
             android.widget.RadioButton rbFive,
             android.widget.RadioButton rbOne,
             android.widget.RadioButton rbSeven,
             android.widget.RadioButton rbThree,
             android.widget.RadioGroup rgType,
             android.widget.TextView tvCancel,
             android.widget.TextView tvConfirm,
             android.widget.TextView tvTitle) {
        // localFieldCount is how many observable fields the binding watches; the subclass passes
        // 0.
        super(component, root, localFieldCount);
        this.rbFive = rbFive;
        this.rbOne = rbOne;
        this.rbSeven = rbSeven;
        this.rbThree = rbThree;
        this.rgType = rgType;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogReminderSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the dialog root is returned
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReminderSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a parent but attachToRoot false, LayoutInflater uses the parent only to build the
        // root's layout params and does not add the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogReminderSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogReminderSetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reminder_set_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogReminderSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated. The cast succeeds only because the library
        // maps this id to a subclass of this type.
        return (DialogReminderSetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reminder_set_layout, root, attachToRoot, component);
    }

    public static DialogReminderSetLayoutBinding bind(@NonNull View view) {
        // The view must be the root of a view tree inflated from dialog_reminder_set_layout. The
        // library resolves the binding class from that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReminderSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogReminderSetLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_reminder_set_layout);
    }
}
