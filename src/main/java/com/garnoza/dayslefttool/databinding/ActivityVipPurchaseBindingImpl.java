/*
 * Maps the VIP purchase layout's 27 id-bearing views plus its root into a 28-slot array and hands
 * them to ActivityVipPurchaseBinding. sViewsWithIds decides which slot each view lands in. The
 * array constructor reads those slots back in the parent's parameter order, so the two lists must
 * stay in step. The binding has no variables or observed fields; mDirtyFlags is the only state,
 * set by invalidateAll and cleared by executeBindings.
 */
package com.garnoza.dayslefttool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoza.dayslefttool.R;

public class ActivityVipPurchaseBindingImpl extends ActivityVipPurchaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots in this table run from 1 to 27; slot 0 is reserved for the root layout.
        sViewsWithIds.put(R.id.iv_top_img, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_introduce_layout, 3);
        sViewsWithIds.put(R.id.cl_introduce_1, 4);
        sViewsWithIds.put(R.id.iv_introduce_1, 5);
        sViewsWithIds.put(R.id.tv_help_1, 6);
        sViewsWithIds.put(R.id.tv_introduce_1, 7);
        sViewsWithIds.put(R.id.cl_introduce_2, 8);
        sViewsWithIds.put(R.id.iv_introduce_2, 9);
        sViewsWithIds.put(R.id.tv_help_2, 10);
        sViewsWithIds.put(R.id.tv_introduce_2, 11);
        sViewsWithIds.put(R.id.cl_introduce_3, 12);
        sViewsWithIds.put(R.id.iv_introduce_3, 13);
        sViewsWithIds.put(R.id.tv_help_3, 14);
        sViewsWithIds.put(R.id.tv_introduce_3, 15);
        sViewsWithIds.put(R.id.cl_introduce_4, 16);
        sViewsWithIds.put(R.id.iv_introduce_4, 17);
        sViewsWithIds.put(R.id.tv_help_4, 18);
        sViewsWithIds.put(R.id.tv_introduce_4, 19);
        sViewsWithIds.put(R.id.rv_price, 20);
        sViewsWithIds.put(R.id.tv_tips, 21);
        sViewsWithIds.put(R.id.cl_buy_layout, 22);
        sViewsWithIds.put(R.id.tv_buy_btn, 23);
        sViewsWithIds.put(R.id.tv_agreement, 24);
        sViewsWithIds.put(R.id.tv_product_tips, 25);
        sViewsWithIds.put(R.id.cl_title_layout, 26);
        sViewsWithIds.put(R.id.iv_back_btn, 27);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityVipPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one slot for the root plus the 27 ids registered above; adding an id means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ActivityVipPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // cl_buy_layout was put in slot 22, so bindings[22] comes first as the buy layout, and
        // iv_back_btn from slot 27 becomes the back button. The third argument, 0, is the count of
        // observed local fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[26]
            , (ImageView) bindings[27]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[17]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[20]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[25]
            , (TextView) bindings[21]
            , (TextView) bindings[2]
            );
        // Slot 0 holds the root, which is kept here as a ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so a fresh binding starts with pending
        // work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, executing bindings only resets the dirty flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
