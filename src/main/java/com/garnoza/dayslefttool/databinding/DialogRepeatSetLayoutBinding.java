/*
 * Gives typed, final access to the repeat-setting dialog's views: a radio group holding none,
 * month and year buttons, plus title, cancel and confirm text views. A concrete subclass supplies
 * the mapped views through the constructor. The static inflate and bind methods build or recover a
 * binding for R.layout.dialog_repeat_set_layout. The short overloads fill in DataBindingUtil's
 * default component and defer to the deprecated overloads that take a component.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

public abstract class DialogRepeatSetLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioButton rbMonth;

    @NonNull
    public final android.widget.RadioButton rbNone;

    @NonNull
    public final android.widget.RadioButton rbYear;

    @NonNull
    public final android.widget.RadioGroup rgType;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The view parameters are in field-name order. The subclass must pass each mapped view in that
     * same position, because the types alone cannot tell the three RadioButtons apart.
     */
    public DialogRepeatSetLayoutBinding(Object component,
             View root,
             int localFieldCount,
             android.widget.RadioButton rbMonth,
             android.widget.RadioButton rbNone,
             android.widget.RadioButton rbYear,
             android.widget.RadioGroup rgType,
             android.widget.TextView tvCancel,
             android.widget.TextView tvConfirm,
             android.widget.TextView tvTitle) {
        // This hands component, root and the observed-field count (0 from the subclass) to
        // ViewDataBinding before the views are stored.
        super(component, root, localFieldCount);
        this.rbMonth = rbMonth;
        this.rbNone = rbNone;
        this.rbYear = rbYear;
        this.rgType = rgType;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogRepeatSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the root view is returned
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRepeatSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent, if given, supplies only layout params unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRepeatSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogRepeatSetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_repeat_set_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogRepeatSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library maps this layout id to a subclass of this type.
        return (DialogRepeatSetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_repeat_set_layout, root, attachToRoot, component);
    }

    public static DialogRepeatSetLayoutBinding bind(@NonNull View view) {
        // The view must be the root of a dialog_repeat_set_layout view tree. The library picks the
        // binding class by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRepeatSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRepeatSetLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_repeat_set_layout);
    }
}
