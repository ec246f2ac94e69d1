/*
 * Holds typed references to the nine views of the activity_main layout, plus the static ways to
 * inflate or bind it. Each inflate overload reaches inflateInternal with R.layout.activity_main.
 * Unless the caller supplies them, it uses DataBindingUtil's default component and a null root
 * with no attaching. bindLayoutView wraps an already inflated view through bind. The constructor
 * only stores the views a subclass passes in.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garnoza.ad.topon.banner.TopOnBannerAdView;
import com.garnoza.dayslefttool.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout listLayout;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final ImageView adButton;
    @NonNull
    public final ImageView settingsButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TopOnBannerAdView adBanner;
    @NonNull
    public final MaterialHeader refreshHeader;

    /**
     * Views are matched by position: the first ConstraintLayout becomes listLayout and the second
     * titleLayout, so swapping them in a subclass compiles but mixes up the fields.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout clListLayout, ConstraintLayout clTitleLayout,
                                  FloatingActionButton fabAdd, ImageView ivAdBtn,
                                  ImageView ivSetBtn, RecyclerView rvList,
                                  SmartRefreshLayout srlRefresh, TopOnBannerAdView viewAdBanner,
                                  MaterialHeader viewRefreshHeader) {
        // _localFieldCount is forwarded unchanged for ViewDataBinding to size its observed-field
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = clListLayout;
        this.titleLayout = clTitleLayout;
        this.addButton = fabAdd;
        this.adButton = ivAdBtn;
        this.settingsButton = ivSetBtn;
        this.list = rvList;
        this.refresh = srlRefresh;
        this.adBanner = viewAdBanner;
        this.refreshHeader = viewRefreshHeader;
    }

    @NonNull
    public static ActivityMainBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        // Passes root and attachToRoot straight through with the default component.
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityMainBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object bindingComponent) {
        // A null root and false attach give a root view not added to any ViewGroup.
        return inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflateLayoutWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root,
                                                                  boolean attachToRoot,
                                                                  @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    /**
     * For a view already inflated from activity_main; nothing is inflated.
     */
    public static ActivityMainBinding bindLayoutView(@NonNull View view) {
        return bindLayoutViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bindLayoutViewWithComponent(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
        // The cast assumes the runtime's mappers resolve this layout id to an ActivityMainBinding.
        return (ActivityMainBinding) bind(bindingComponent, view, R.layout.activity_main);
    }
}
