/*
 * Holds typed references to the views of the activity_add_days layout, plus the static entry
 * points that create or attach such a binding. Every inflate overload ends in inflateInternal with
 * R.layout.activity_add_days. Where the caller gives none, it fills in DataBindingUtil's default
 * component and a null root with no attaching. bindLayoutView instead wraps a view that already
 * exists, going through bind with the same layout id. A subclass does the view lookup and passes
 * each view to the constructor, which only stores them. reminder and repeat are nested bindings of
 * one item layout rather than plain views.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;
import com.garnoza.dayslefttool.ui.view.DatePickerView;

public abstract class ActivityAddDaysBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout themeChooseLayout;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final EditText editTitle;
    @NonNull
    public final ImageView themeLogo;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageView photoBtn;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final TextView dayNumber;
    @NonNull
    public final TextView saveBtn;
    @NonNull
    public final TextView themeName;
    @NonNull
    public final DatePickerView datePickerTarget;
    /**
     * Same binding type as repeat; the two are separate instances, and which is which depends only
     * on the argument order the subclass uses.
     */
    @NonNull
    public final ViewAddDaysItemLayoutBinding reminder;
    @NonNull
    public final ViewAddDaysItemLayoutBinding repeat;

    /**
     * Arguments are matched by position, so a subclass must pass views in exactly this order;
     * _localFieldCount goes to ViewDataBinding as the number of observed fields, which
     * ActivityAddDaysBindingImpl sets to 2.
     */
    public ActivityAddDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout clThemeChooseLayout,
                                     ConstraintLayout clTitleLayout, EditText etEditTitle,
                                     ImageView idThemeLogo, ImageView ivBackBtn, ImageView ivImg,
                                     ImageView ivPhotoBtn, NestedScrollView nvScroll,
                                     TextView tvDayNumber, TextView tvSaveBtn, TextView tvThemeName,
                                     DatePickerView viewDatePickerTarget,
                                     ViewAddDaysItemLayoutBinding viewReminder,
                                     ViewAddDaysItemLayoutBinding viewRepeat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.themeChooseLayout = clThemeChooseLayout;
        this.titleLayout = clTitleLayout;
        this.editTitle = etEditTitle;
        this.themeLogo = idThemeLogo;
        this.backBtn = ivBackBtn;
        this.img = ivImg;
        this.photoBtn = ivPhotoBtn;
        this.scroll = nvScroll;
        this.dayNumber = tvDayNumber;
        this.saveBtn = tvSaveBtn;
        this.themeName = tvThemeName;
        this.datePickerTarget = viewDatePickerTarget;
        this.reminder = viewReminder;
        this.repeat = viewRepeat;
    }

    @NonNull
    public static ActivityAddDaysBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not added to any ViewGroup.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddDaysBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityAddDaysBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.activity_add_days,
                null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityAddDaysBinding inflateLayoutWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup root,
                                                                           boolean attachToRoot,
                                                                           @Nullable Object bindingComponent) {
        return inflateInternal(inflater,
                R.layout.activity_add_days,
                root,
                attachToRoot,
                bindingComponent);
    }

    /**
     * For a view tree already inflated from this layout; nothing is inflated here.
     */
    public static ActivityAddDaysBinding bindLayoutView(@NonNull View view) {
        return bindLayoutViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddDaysBinding bindLayoutViewWithComponent(@NonNull View view,
                                                                     @Nullable Object bindingComponent) {
        // bind looks up the binding for this layout id through the runtime's mappers; the cast
        // assumes the view was inflated from activity_add_days.
        return (ActivityAddDaysBinding) bind(bindingComponent, view, R.layout.activity_add_days);
    }
}
