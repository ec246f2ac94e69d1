/*
 * Concrete binding for dialog_watch_ad_tips_layout. mapBindings walks the inflated tree into a
 * twelve-slot array. The array constructor casts slots 1 to 11 to the view types the parent
 * constructor expects and keeps slot 0 as the root ConstraintLayout. It then registers itself on
 * the root and requests a first rebind. No variables or expressions exist, so binding work comes
 * down to setting and clearing mDirtyFlags under the instance lock.
 */
package com.garnoza.dayslefttool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

public class DialogWatchAdTipsLayoutBindingImpl extends DialogWatchAdTipsLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eleven ids take slots 1 to 11, and each slot is cast below to a specific type: slot 1 to
        // a constraint Group, 2 to 5 to ImageView, 6 to LottieAnimationView, 7 to RecyclerView and
        // 8 to 11 to TextView. A slot number here and its cast must always agree.
        sViewsWithIds.put(R.id.group_info, 1);
        sViewsWithIds.put(R.id.iv_ad_logo_1, 2);
        sViewsWithIds.put(R.id.iv_ad_logo_2, 3);
        sViewsWithIds.put(R.id.iv_ad_logo_3, 4);
        sViewsWithIds.put(R.id.iv_close_btn, 5);
        sViewsWithIds.put(R.id.lottie_loading, 6);
        sViewsWithIds.put(R.id.rv_progress, 7);
        sViewsWithIds.put(R.id.tv_confirm_btn, 8);
        sViewsWithIds.put(R.id.tv_describe, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogWatchAdTipsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot 0 plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DialogWatchAdTipsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in the layout is observed, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's plain tag before setRootTag stores this binding on the root under its
        // own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there is a single binding pass with nothing per
                // variable.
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
        // Returns true for any id and keeps nothing, as there are no variable fields.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects exist, so no change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag so hasPendingBindings turns false; no view property is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1 and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
