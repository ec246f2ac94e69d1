/*
 * Concrete binding for the rating dialog, whose root is a CardView. The constructor maps the six
 * id-bearing views into slots in one pass, casts each slot to the type the parent expects, and
 * keeps the root in its own field. The layout has no expressions, so the dirty flags only record a
 * pending rebind until executeBindings clears them.
 */
package com.garnoza.dayslefttool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.my.base.ui.view.StarBarView;
import com.garnoza.dayslefttool.R;

public class DialogEvaluateLayoutBindingImpl extends DialogEvaluateLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot indices for the six ids, with slot 0 reserved for the root card. For example,
   * R.id.sbv_star maps to 4, so bindings[4] is cast to StarBarView.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_logo, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_describe, 3);
    sViewsWithIds.put(R.id.sbv_star, 4);
    sViewsWithIds.put(R.id.tv_confirm_btn, 5);
    sViewsWithIds.put(R.id.iv_close_btn, 6);
  }

  // views
  @NonNull
  public final CardView rootView;

  /**
   * -1 sets all bits, so the binding reads as pending from the start.
   */
  public long mDirtyFlags = -1L;

  public DialogEvaluateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus the six mapped ids, so the highest index used is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public DialogEvaluateLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are read in the parent's parameter order, so the close image (slot 6) comes before
    // the logo (slot 1). A mismatched view type fails here with ClassCastException.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[1]
      , (com.my.base.ui.view.StarBarView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.rootView = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the card's plain tag before the binding is attached to the root.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Defers the actual binding work to a later executeBindings call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Any nonzero flag means a rebind is still owed, including the initial -1.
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
    // Returns false because no observable fields exist here, so there is nothing to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags completes the rebind, because the layout has no bound values to apply.
      mDirtyFlags = 0;
    }
  }
}
