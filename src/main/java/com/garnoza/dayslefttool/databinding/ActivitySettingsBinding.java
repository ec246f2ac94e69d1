/*
 * Typed holder for the activity_settings layout. Its final fields cover the title bar, the
 * membership card, the user info row, an ad view, the about section with its rate and mail rows,
 * and the agreement and version texts. Two fields are not views but child bindings, one for each
 * include of view_settings_item_check_layout, so a caller reaches a row's controls through that
 * binding's own fields. The inflate and bind overloads work in pairs: the short ones pass
 * DataBindingUtil's default component to the long ones, which inflate or bind
 * R.layout.activity_settings.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnoza.ad.nativead.NativeView;
import com.garnoza.dayslefttool.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAboutLayout;
    @NonNull
    public final ConstraintLayout clAboutMailLayout;
    @NonNull
    public final ConstraintLayout clAboutRateLayout;
    @NonNull
    public final ConstraintLayout clTitleLayout;
    @NonNull
    public final ConstraintLayout clUserInfoLayout;
    @NonNull
    public final CardView cvVipLayout;
    @NonNull
    public final ImageView ivAboutMailMore;
    @NonNull
    public final ImageView ivAboutRateMore;
    @NonNull
    public final ImageView ivBackBtn;
    @NonNull
    public final ImageView ivUserAvatar;
    @NonNull
    public final ImageView ivUserMore;
    @NonNull
    public final ImageView ivUserVipLogo;
    @NonNull
    public final ImageView ivVipLogo;
    /**
     * Linear container around the membership title; the title text itself is held separately in
     * tvVipTitle.
     */
    @NonNull
    public final LinearLayout llTvVipTitleLayout;
    @NonNull
    public final TextView tvAboutMailDescribe;
    @NonNull
    public final TextView tvAboutMailName;
    @NonNull
    public final TextView tvAboutRateDescribe;
    @NonNull
    public final TextView tvAboutRateName;
    @NonNull
    public final TextView tvAboutTitle;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserDescribe;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvVipDescribe;
    @NonNull
    public final TextView tvVipTitle;
    /**
     * Custom view type from the ad package. It is held like the other views and is not a child
     * binding.
     */
    @NonNull
    public final NativeView viewAd;
    /**
     * A child binding rather than a view, because the row is an include of
     * view_settings_item_check_layout. Both this field and viewScreenLayout use that same binding
     * type, so they differ only in which include each one wraps.
     */
    @NonNull
    public final ViewSettingsItemCheckLayoutBinding viewNotificationLayout;
    @NonNull
    public final ViewSettingsItemCheckLayoutBinding viewScreenLayout;

    /**
     * The parameters come in the order the concrete subclass passes its slots. Reordering them
     * here without changing the subclass would place views in the wrong fields, or fail at runtime
     * where the cast types differ. _localFieldCount counts the child bindings the base class
     * observes.
     */
    public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clAboutLayout, ConstraintLayout clAboutMailLayout,
            ConstraintLayout clAboutRateLayout, ConstraintLayout clTitleLayout,
            ConstraintLayout clUserInfoLayout, CardView cvVipLayout, ImageView ivAboutMailMore,
            ImageView ivAboutRateMore, ImageView ivBackBtn, ImageView ivUserAvatar,
            ImageView ivUserMore, ImageView ivUserVipLogo, ImageView ivVipLogo,
            LinearLayout llTvVipTitleLayout, TextView tvAboutMailDescribe, TextView tvAboutMailName,
            TextView tvAboutRateDescribe, TextView tvAboutRateName, TextView tvAboutTitle,
            TextView tvAgreement, TextView tvTitle, TextView tvUserDescribe, TextView tvUserName,
            TextView tvVersion, TextView tvVipDescribe, TextView tvVipTitle, NativeView viewAd,
            ViewSettingsItemCheckLayoutBinding viewNotificationLayout,
            ViewSettingsItemCheckLayoutBinding viewScreenLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAboutLayout = clAboutLayout;
        this.clAboutMailLayout = clAboutMailLayout;
        this.clAboutRateLayout = clAboutRateLayout;
        this.clTitleLayout = clTitleLayout;
        this.clUserInfoLayout = clUserInfoLayout;
        this.cvVipLayout = cvVipLayout;
        this.ivAboutMailMore = ivAboutMailMore;
        this.ivAboutRateMore = ivAboutRateMore;
        this.ivBackBtn = ivBackBtn;
        this.ivUserAvatar = ivUserAvatar;
        this.ivUserMore = ivUserMore;
        this.ivUserVipLogo = ivUserVipLogo;
        this.ivVipLogo = ivVipLogo;
        this.llTvVipTitleLayout = llTvVipTitleLayout;
        this.tvAboutMailDescribe = tvAboutMailDescribe;
        this.tvAboutMailName = tvAboutMailName;
        this.tvAboutRateDescribe = tvAboutRateDescribe;
        this.tvAboutRateName = tvAboutRateName;
        this.tvAboutTitle = tvAboutTitle;
        this.tvAgreement = tvAgreement;
        this.tvTitle = tvTitle;
        this.tvUserDescribe = tvUserDescribe;
        this.tvUserName = tvUserName;
        this.tvVersion = tvVersion;
        this.tvVipDescribe = tvVipDescribe;
        this.tvVipTitle = tvVipTitle;
        this.viewAd = viewAd;
        this.viewNotificationLayout = viewNotificationLayout;
        this.viewScreenLayout = viewScreenLayout;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated settings tree to root; false uses root only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the next method, so the layout id is named only
        // in these two calls and in bind.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached tree with no parent layout
        // parameters.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an activity_settings tree, since the
        // library bind looks up the binding by that layout id.
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
