/*
 * Gives typed, final access to the views of a dialog about watching ads. Its views are a
 * ConstraintLayout Group, three ad-logo images and a close image, a Lottie animation view, a
 * RecyclerView, and confirm, describe, tips and title text views. A concrete subclass supplies the
 * mapped views through the constructor. The static inflate and bind methods create or recover a
 * binding for R.layout.dialog_watch_ad_tips_layout. The short overloads add DataBindingUtil's
 * default component and then defer to the deprecated overloads that take a component.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

public abstract class DialogWatchAdTipsLayoutBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group applies visibility and elevation to all the views it references at
     * once, so hiding it hides that whole set.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupInfo;

    @NonNull
    public final android.widget.ImageView ivAdLogo1;

    @NonNull
    public final android.widget.ImageView ivAdLogo2;

    @NonNull
    public final android.widget.ImageView ivAdLogo3;

    @NonNull
    public final android.widget.ImageView ivCloseBtn;

    /**
     * This comes from the Lottie library, so the layout must use LottieAnimationView at this id.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieLoading;

    /**
     * The RecyclerView shows nothing until the caller gives it an adapter and a layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProgress;

    @NonNull
    public final android.widget.TextView tvConfirmBtn;

    @NonNull
    public final android.widget.TextView tvDescribe;

    @NonNull
    public final android.widget.TextView tvTips;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The three ImageView logo parameters and the four TextView parameters share types. The
     * subclass must pass them in this exact order, or the wrong view lands in a field without any
     * compile error.
     */
    public DialogWatchAdTipsLayoutBinding(Object component,
             View root,
             int localFieldCount,
             androidx.constraintlayout.widget.Group groupInfo,
             android.widget.ImageView ivAdLogo1,
             android.widget.ImageView ivAdLogo2,
             android.widget.ImageView ivAdLogo3,
             android.widget.ImageView ivCloseBtn,
             com.airbnb.lottie.LottieAnimationView lottieLoading,
             androidx.recyclerview.widget.RecyclerView rvProgress,
             android.widget.TextView tvConfirmBtn,
             android.widget.TextView tvDescribe,
             android.widget.TextView tvTips,
             android.widget.TextView tvTitle) {
        // The observed-field count is passed on to ViewDataBinding before any field is set.
        super(component, root, localFieldCount);
        this.groupInfo = groupInfo;
        this.ivAdLogo1 = ivAdLogo1;
        this.ivAdLogo2 = ivAdLogo2;
        this.ivAdLogo3 = ivAdLogo3;
        this.ivCloseBtn = ivCloseBtn;
        this.lottieLoading = lottieLoading;
        this.rvProgress = rvProgress;
        this.tvConfirmBtn = tvConfirmBtn;
        this.tvDescribe = tvDescribe;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogWatchAdTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWatchAdTipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only provides layout params for the root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWatchAdTipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogWatchAdTipsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_watch_ad_tips_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogWatchAdTipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library mapping this layout id to a subclass of this type.
        return (DialogWatchAdTipsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_watch_ad_tips_layout, root, attachToRoot, component);
    }

    public static DialogWatchAdTipsLayoutBinding bind(@NonNull View view) {
        // The view must be the root of a dialog_watch_ad_tips_layout tree. The library picks the
        // binding class by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWatchAdTipsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogWatchAdTipsLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_watch_ad_tips_layout);
    }
}
