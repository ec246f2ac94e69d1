/*
 * Binds the views of the price item layout. The two-argument constructor lets mapBindings walk the
 * inflated tree into a four-slot array: slot 0 holds the root, and slots 1 to 3 hold the views
 * whose ids sViewsWithIds lists. The second constructor then casts those slots and passes them to
 * the abstract parent. The layout has no variables or expressions, so the dirty flags only record
 * whether a rebind is still pending, and executeBindings just clears them.
 */
package com.garnoza.dayslefttool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

public class ItemVipPurchasePriceLayoutBindingImpl extends ItemVipPurchasePriceLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id names the array slot that mapBindings fills. For example, the view with id
        // tv_name lands in bindings[2] and becomes the parent's second view argument.
        sViewsWithIds.put(R.id.cl_content_layout, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_price_discounts, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVipPurchasePriceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 4: the root in slot 0 plus the three ids above. sIncludes is null
        // because no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemVipPurchasePriceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read the tree.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings has run.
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
        return true;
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

    /**
     * All 64 bits start set. Field initializers run after the super constructor returns but before
     * the rest of this constructor, so invalidateAll then narrows the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
