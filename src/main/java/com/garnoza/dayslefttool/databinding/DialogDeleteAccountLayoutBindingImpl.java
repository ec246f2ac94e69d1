/*
 * Concrete binding for the delete-account dialog. The constructor collects each view that has an
 * id into a slot array in a single pass over the tree, then casts those slots and hands them to
 * the parent constructor. This layout has no variables or expressions, so the dirty-flag methods
 * only record that a rebind was requested and clear that record once the bindings run.
 */
package com.garnoza.dayslefttool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnoza.dayslefttool.R;

public class DialogDeleteAccountLayoutBindingImpl extends DialogDeleteAccountLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the array that mapBindings fills. Slot 0 is the root, so the
   * ids take slots 1 to 14. For example, R.id.rb_3 maps to 8, and bindings[8] becomes the rb3
   * argument below.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_close_btn, 1);
    sViewsWithIds.put(R.id.tv_content_first, 2);
    sViewsWithIds.put(R.id.tv_content_second, 3);
    sViewsWithIds.put(R.id.tv_reason_tips, 4);
    sViewsWithIds.put(R.id.rg_reason, 5);
    sViewsWithIds.put(R.id.rb_1, 6);
    sViewsWithIds.put(R.id.rb_2, 7);
    sViewsWithIds.put(R.id.rb_3, 8);
    sViewsWithIds.put(R.id.rb_4, 9);
    sViewsWithIds.put(R.id.rb_5, 10);
    sViewsWithIds.put(R.id.rb_other, 11);
    sViewsWithIds.put(R.id.et_reason_other, 12);
    sViewsWithIds.put(R.id.tv_cancel, 13);
    sViewsWithIds.put(R.id.tv_confirm, 14);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding reports pending work even before invalidateAll
   * narrows the flags to a single bit.
   */
  public long mDirtyFlags = -1L;

  public DialogDeleteAccountLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the size of the slot array: the root plus the 14 mapped ids. It must be greater than
    // the highest slot number, or that view would have no place in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public DialogDeleteAccountLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order, so slot 12 (the EditText)
    // comes first. If a view's actual type differs from its cast, construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[12]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.RadioButton) bindings[6]
      , (android.widget.RadioButton) bindings[7]
      , (android.widget.RadioButton) bindings[8]
      , (android.widget.RadioButton) bindings[9]
      , (android.widget.RadioButton) bindings[10]
      , (android.widget.RadioButton) bindings[11]
      , (android.widget.RadioGroup) bindings[5]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain view tag. The binding itself is attached to the root on the next
    // line.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view can find this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the initial -1.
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
    // No observable fields are registered (the local field count is 0), so no field change can
    // ever mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, clearing the flags is the whole rebind, and
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
