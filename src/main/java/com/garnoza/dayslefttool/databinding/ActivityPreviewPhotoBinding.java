/*
 * Typed holder for the activity_preview_photo layout: five final fields give direct, non-null
 * access to the title bar, back and delete buttons, title text and image pager. A caller gets an
 * instance either by inflating the layout through one of the inflate overloads or by wrapping an
 * already inflated view with bind. The short overloads fetch the default component from
 * DataBindingUtil and pass it to the long ones, which call the library with
 * R.layout.activity_preview_photo. A concrete subclass supplies the views through the constructor.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garnoza.dayslefttool.R;

public abstract class ActivityPreviewPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitleLayout;
    @NonNull
    public final ImageView ivBackBtn;
    @NonNull
    public final ImageView ivDeleteBtn;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vpImg;

    /**
     * _localFieldCount tells the base class how many observable fields it tracks. The five views
     * are set once here, and because they are final they never change after construction.
     */
    public ActivityPreviewPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clTitleLayout, ImageView ivBackBtn, ImageView ivDeleteBtn, TextView tvTitle,
            ViewPager vpImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleLayout = clTitleLayout;
        this.ivBackBtn = ivBackBtn;
        this.ivDeleteBtn = ivDeleteBtn;
        this.tvTitle = tvTitle;
        this.vpImg = vpImg;
    }

    @NonNull
    public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false root only supplies
        // layout parameters, and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPreviewPhotoBinding>inflateInternal(inflater, R.layout.activity_preview_photo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the inflated view gets no layout parameters from a
        // parent and is left unattached.
        return ViewDataBinding.<ActivityPreviewPhotoBinding>inflateInternal(inflater, R.layout.activity_preview_photo, null, false, component);
    }

    public static ActivityPreviewPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPreviewPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an activity_preview_photo tree, since the
        // library binds it by that layout id.
        return (ActivityPreviewPhotoBinding)bind(component, view, R.layout.activity_preview_photo);
    }
}
