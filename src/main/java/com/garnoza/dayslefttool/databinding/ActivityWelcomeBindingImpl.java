/*
 * Fills the welcome screen binding from an inflated tree. mapBindings places the root in slot 0
 * and seven id-bearing views in slots 1 to 7, and the array constructor casts them into
 * ActivityWelcomeBinding's fields. Its dirty flag is the only mutable state, set by invalidateAll
 * and cleared by executeBindings.
 */
package com.garnoza.dayslefttool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.library.YLCircleImageView;
import com.garnoza.dayslefttool.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here are what the array constructor indexes; for example, lottie_loading
        // goes to slot 6 and is read back as bindings[6].
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.cl_start_layout, 3);
        sViewsWithIds.put(R.id.tv_policy_tips, 4);
        sViewsWithIds.put(R.id.tv_start_btn, 5);
        sViewsWithIds.put(R.id.lottie_loading, 6);
        sViewsWithIds.put(R.id.splash_ad_container, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is bindings[3], cl_start_layout, because the parent lists the
        // start layout first even though the logo has the lowest slot.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (YLCircleImageView) bindings[1]
            , (LottieAnimationView) bindings[6]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag below then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses; any nonzero value counts as pending in
                // hasPendingBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
