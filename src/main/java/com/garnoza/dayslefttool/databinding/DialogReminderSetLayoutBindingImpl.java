/*
 * Binds the reminder dialog's eight views that carry ids. The static table maps each id to a slot,
 * mapBindings fills a 9-element array with the root at slot 0, and the constructor passes the
 * slots to the superclass in field order. A one-bit dirty flag marks a pending rebind. No
 * variables or observed fields exist, so executeBindings only clears the flag.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnoza.dayslefttool.R;

public class DialogReminderSetLayoutBindingImpl extends DialogReminderSetLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids start at slot 1 because slot 0 holds the root ConstraintLayout.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rg_type, 2);
        sViewsWithIds.put(R.id.rb_one, 3);
        sViewsWithIds.put(R.id.rb_three, 4);
        sViewsWithIds.put(R.id.rb_five, 5);
        sViewsWithIds.put(R.id.rb_seven, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogReminderSetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is one root slot plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogReminderSetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. For example, rbFive takes bindings[5]
        // (rb_five) and rbOne takes bindings[3] (rb_one). Swapping two RadioButton casts still
        // compiles but binds the wrong buttons.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the view can lead back to it.
        setRootTag(root);
        // The field initializer has already run at this point, so this turns the all-ones flag
        // into 0x1 and requests the first rebind.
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
            // The flag stays non-zero from invalidateAll until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; true comes back whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
