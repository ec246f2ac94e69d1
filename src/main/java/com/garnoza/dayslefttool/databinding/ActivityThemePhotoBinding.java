/*
 * Typed holder for the activity_theme_photo layout, with final fields for the title bar, back
 * button and photo list. A caller either inflates the layout through an inflate overload or wraps
 * an existing root view with bind. The short overloads pass DataBindingUtil's default component on
 * to the long ones, which hand R.layout.activity_theme_photo to the library. A concrete subclass
 * supplies the three views through the constructor.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoza.dayslefttool.R;

public abstract class ActivityThemePhotoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitleLayout;
    @NonNull
    public final ImageView ivBackBtn;
    @NonNull
    public final RecyclerView rvList;

    /**
     * The views are set once and are final afterwards. _localFieldCount tells the base class how
     * many observable fields it tracks.
     */
    public ActivityThemePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clTitleLayout, ImageView ivBackBtn, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitleLayout = clTitleLayout;
        this.ivBackBtn = ivBackBtn;
        this.rvList = rvList;
    }

    @NonNull
    public static ActivityThemePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityThemePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityThemePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The four-argument path shared by the short overload above; the layout id appears only
        // here, in the next overload and in bind.
        return ViewDataBinding.<ActivityThemePhotoBinding>inflateInternal(inflater, R.layout.activity_theme_photo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityThemePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the new tree detached and without parent layout
        // parameters.
        return ViewDataBinding.<ActivityThemePhotoBinding>inflateInternal(inflater, R.layout.activity_theme_photo, null, false, component);
    }

    public static ActivityThemePhotoBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of creating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityThemePhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an activity_theme_photo tree, which the library
        // looks up by that layout id.
        return (ActivityThemePhotoBinding)bind(component, view, R.layout.activity_theme_photo);
    }
}
