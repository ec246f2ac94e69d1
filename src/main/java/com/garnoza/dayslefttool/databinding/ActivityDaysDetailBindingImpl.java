/*
 * Builds the concrete binding for the days-detail screen. mapBindings collects the root and 21
 * id-bearing views into a 22-slot array, and the second constructor hands each slot to the base
 * class. There are no includes, variables or observed fields, so onFieldChange returns false and
 * executeBindings only clears the single dirty bit. Construction ends with invalidateAll, which
 * sets that bit and requests a rebind.
 */
package com.garnoza.dayslefttool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

public class ActivityDaysDetailBindingImpl extends ActivityDaysDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is reserved for the root; the ids take slots 1 to 21.
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.cl_title_layout, 2);
        sViewsWithIds.put(R.id.iv_back_btn, 3);
        sViewsWithIds.put(R.id.cl_weight_btn, 4);
        sViewsWithIds.put(R.id.iv_weight_logo, 5);
        sViewsWithIds.put(R.id.tv_weight, 6);
        sViewsWithIds.put(R.id.iv_edit_btn, 7);
        sViewsWithIds.put(R.id.iv_delete_btn, 8);
        sViewsWithIds.put(R.id.cl_day_bg_layout, 9);
        sViewsWithIds.put(R.id.tv_day_bg_number, 10);
        sViewsWithIds.put(R.id.tv_day_bg_date, 11);
        sViewsWithIds.put(R.id.tv_day_bg_name, 12);
        sViewsWithIds.put(R.id.cl_day_top_layout, 13);
        sViewsWithIds.put(R.id.tv_day_top_number, 14);
        sViewsWithIds.put(R.id.tv_day_top_date, 15);
        sViewsWithIds.put(R.id.tv_day_top_name, 16);
        sViewsWithIds.put(R.id.app_bar_layout, 17);
        sViewsWithIds.put(R.id.nv_content, 18);
        sViewsWithIds.put(R.id.view_line, 19);
        sViewsWithIds.put(R.id.srl_refresh, 20);
        sViewsWithIds.put(R.id.rv_list, 21);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    // Bit mask of pending rebinds
    public long dirtyFlags = -1;

    public ActivityDaysDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot, 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public ActivityDaysDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields; each bindings index must match sViewsWithIds, e.g. slot 17 is
        // app_bar_layout and goes to appBar.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[18]

                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[20]


                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[19]);

        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root; setRootTag then stores this binding on
        // root.
        this.rootContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; any nonzero value keeps hasPendingBindings true until
            // executeBindings resets it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Accepts any id without storing anything and returns true; there are no variable fields.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }

}
