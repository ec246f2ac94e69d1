/*
 * Builds the concrete binding for the add-days screen by turning the layout's views into an
 * indexed array and handing each slot to the base constructor. Slot 0 is the root, slot 1 the
 * inner container, slots 2 and 3 the two included item bindings, and slots 4 to 15 views found by
 * id. There are no variables, so a rebind only clears dirtyFlags and passes the work down to
 * reminder and repeat. dirtyFlags bits 0x1 and 0x2 record changes reported for those two nested
 * bindings, and 0x4 is what invalidateAll sets.
 */
package com.garnoza.dayslefttool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garnoza.dayslefttool.R;

public class ActivityAddDaysBindingImpl extends ActivityAddDaysBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Both includes sit inside the view at slot 1; the arrays pair each layout name with the
        // slot (2, then 3) and the layout id its binding fills.
        sIncludes.setIncludes(1, new String[]{"view_add_days_item_layout", "view_add_days_item_layout"},
                new int[]{2, 3}, new int[]{R.layout.view_add_days_item_layout, R.layout.view_add_days_item_layout});

        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot so mapBindings can place views it finds by id.
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.cl_title_layout, 5);
        sViewsWithIds.put(R.id.iv_back_btn, 6);
        sViewsWithIds.put(R.id.tv_day_number, 7);
        sViewsWithIds.put(R.id.iv_photo_btn, 8);
        sViewsWithIds.put(R.id.nv_scroll, 9);
        sViewsWithIds.put(R.id.et_edit_title, 10);
        sViewsWithIds.put(R.id.cl_theme_choose_layout, 11);
        sViewsWithIds.put(R.id.id_theme_logo, 12);
        sViewsWithIds.put(R.id.tv_theme_name, 13);
        sViewsWithIds.put(R.id.view_date_picker_target, 14);
        sViewsWithIds.put(R.id.tv_save_btn, 15);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout innerContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    // Bit mask of pending rebinds
    public long dirtyFlags = -1;

    public ActivityAddDaysBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: one slot for each index 0 to 15 used in the tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivityAddDaysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sets aside local field ids 0 and 1, which onFieldChange ties to reminder and
        // repeat; each bindings index must match the slot given in the static tables.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.EditText) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]

                , (com.garnoza.dayslefttool.ui.view.DatePickerView) bindings[14]
                , (ViewAddDaysItemLayoutBinding) bindings[2]
                , (ViewAddDaysItemLayoutBinding) bindings[3]);

        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these two views; setRootTag below then stores
        // this binding on root.
        this.rootContainer.setTag(null);
        this.innerContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.innerContainer.setTag(null);
        // Registers the included bindings as children of this one, so a rebind they request is
        // routed through this binding.
        setContainedBinding(this.reminder);
        setContainedBinding(this.repeat);

        setRootTag(root);
        // Marks everything stale and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the nested bindings are asked afterwards, and any one
        // pending gives true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (reminder.hasPendingBindings()) {
            return true;
        }
        if (repeat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing, clearing bits 0x1 and 0x2; the nested bindings are
            // invalidated separately below.
            dirtyFlags = 4;
        }
        reminder.invalidateAll();
        repeat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return reminderChanged((ViewAddDaysItemLayoutBinding) object, fieldId);
            case 1:
                return repeatChanged((ViewAddDaysItemLayoutBinding) object, fieldId);
        }
        return false;
    }

    public final boolean reminderChanged(ViewAddDaysItemLayoutBinding ViewReminder, int fieldId) {
        // Only field id 0 sets the reminder bit; for example fieldId 5 returns false and leaves
        // dirtyFlags unchanged, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean repeatChanged(ViewAddDaysItemLayoutBinding ViewRepeat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        reminder.setLifecycleOwner(lifecycleOwner);
        repeat.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing anything and reports success; this class has no
        // variable fields to set.
        return true;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears all bits before the nested bindings run their own pending work; a change
            // arriving meanwhile sets a bit again.
            dirtyFlags = 0;
        }
        executeBindingsOn(reminder);
        executeBindingsOn(repeat);
    }

}
