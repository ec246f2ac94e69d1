/*
 * Holds typed references to the views of the activity_days_detail layout, together with static
 * methods to inflate or bind it. The inflate overloads all end in inflateInternal with
 * R.layout.activity_days_detail. When the caller omits them, they fill in DataBindingUtil's
 * default component, a null root and no attaching. The bind overloads wrap an existing view
 * through bind with the same layout id. A subclass locates every view and passes it to the
 * constructor, which only stores it; no variables or observed fields are declared here.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garnoza.dayslefttool.R;

public abstract class ActivityDaysDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout dayBgLayout;
    @NonNull
    public final ConstraintLayout dayTopLayout;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final ConstraintLayout weightBtn;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ImageView deleteBtn;
    @NonNull
    public final ImageView editBtn;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageView weightLogo;
    @NonNull
    public final NestedScrollView content;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView dayBgDate;
    @NonNull
    public final TextView dayBgName;
    @NonNull
    public final TextView dayBgNumber;
    @NonNull
    public final TextView dayTopDate;
    @NonNull
    public final TextView dayTopName;
    @NonNull
    public final TextView dayTopNumber;
    @NonNull
    public final TextView weight;
    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View line;

    /**
     * Parameters are matched by position: the subclass must pass the 21 views in this order, e.g.
     * tvDayBgDate before tvDayBgName before tvDayBgNumber, or fields receive the wrong widget of
     * the same type.
     */
    public ActivityDaysDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppBarLayout appBarLayout,
                                        ConstraintLayout clDayBgLayout,
                                        ConstraintLayout clDayTopLayout, ConstraintLayout clTitleLayout,
                                        ConstraintLayout clWeightBtn, ImageView ivBackBtn,
                                        ImageView ivDeleteBtn, ImageView ivEditBtn, ImageView ivImg,
                                        ImageView ivWeightLogo, NestedScrollView nvContent,
                                        RecyclerView rvList, SmartRefreshLayout srlRefresh,
                                        TextView tvDayBgDate, TextView tvDayBgName, TextView tvDayBgNumber,
                                        TextView tvDayTopDate, TextView tvDayTopName,
                                        TextView tvDayTopNumber, TextView tvWeight, View viewLine) {
        // The local field count is taken as given; ActivityDaysDetailBindingImpl passes 0, so no
        // observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBarLayout;
        this.dayBgLayout = clDayBgLayout;
        this.dayTopLayout = clDayTopLayout;
        this.titleLayout = clTitleLayout;
        this.weightBtn = clWeightBtn;
        this.backBtn = ivBackBtn;
        this.deleteBtn = ivDeleteBtn;
        this.editBtn = ivEditBtn;
        this.img = ivImg;
        this.weightLogo = ivWeightLogo;
        this.content = nvContent;
        this.list = rvList;
        this.refresh = srlRefresh;
        this.dayBgDate = tvDayBgDate;
        this.dayBgName = tvDayBgName;
        this.dayBgNumber = tvDayBgNumber;
        this.dayTopDate = tvDayTopDate;
        this.dayTopName = tvDayTopName;
        this.dayTopNumber = tvDayTopNumber;
        this.weight = tvWeight;
        this.line = viewLine;
    }

    @NonNull
    public static ActivityDaysDetailBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Unattached root, default component.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDaysDetailBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root,
                                                                  boolean attachToRoot) {
        // Matches inflateLayoutWithComponent when root is null and attachToRoot is false;
        // otherwise root provides layout parameters and may receive the view.
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityDaysDetailBinding inflateLayoutWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root,
                                                                  boolean attachToRoot,
                                                                  @Nullable Object bindingComponent) {
        // Every inflate path converges here; the layout id decides which binding the runtime
        // creates.
        return inflateInternal(inflater, R.layout.activity_days_detail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityDaysDetailBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object bindingComponent) {
        // A null root and false attach leave the inflated root standing alone.
        return inflateInternal(inflater, R.layout.activity_days_detail, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from this layout without inflating again.
     */
    public static ActivityDaysDetailBinding bindLayoutView(@NonNull View view) {
        return bindLayoutViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDaysDetailBinding bindLayoutViewWithComponent(@NonNull View view,
                                                                    @Nullable Object bindingComponent) {
        // The cast assumes the runtime's mappers resolve this layout id to an
        // ActivityDaysDetailBinding.
        return (ActivityDaysDetailBinding) bind(bindingComponent, view, R.layout.activity_days_detail);
    }
}
