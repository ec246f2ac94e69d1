/*
 * Concrete binding for activity_settings, covering two included rows as well as its own views.
 * sIncludes puts the two includes of view_settings_item_check_layout, found inside the layout in
 * slot 1, into slots 2 and 3, while sViewsWithIds places the id views in slots 4–30. mapBindings
 * fills a 31-slot array, and the constructor casts it into the parent's fields and links both
 * child bindings. Dirty state combines one bit per child with a bit for this binding, and
 * invalidation, pending checks, lifecycle owner and execution are each passed on to the two
 * children.
 */
package com.garnoza.dayslefttool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnoza.dayslefttool.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    /**
     * 31 slots: 0 and 1 for the two unnamed layouts, 2 and 3 for the includes, and 4–30 for the id
     * views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The first argument, 1, is the slot of the layout that holds the includes. The strings
        // are the include tags to find, the next array gives their target slots, and the last
        // array gives each include's layout; both entries use the same layout.
        sIncludes.setIncludes(1, 
            new String[] {"view_settings_item_check_layout", "view_settings_item_check_layout"},
            new int[] {2, 3},
            new int[] {R.layout.view_settings_item_check_layout,
                R.layout.view_settings_item_check_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots begin at 4 because slots 0–3 are taken by the root, the include holder and the
        // two includes.
        sViewsWithIds.put(R.id.cl_title_layout, 4);
        sViewsWithIds.put(R.id.iv_back_btn, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cv_vip_layout, 7);
        sViewsWithIds.put(R.id.iv_vip_logo, 8);
        sViewsWithIds.put(R.id.ll_tv_vip_title_layout, 9);
        sViewsWithIds.put(R.id.tv_vip_title, 10);
        sViewsWithIds.put(R.id.tv_vip_describe, 11);
        sViewsWithIds.put(R.id.cl_user_info_layout, 12);
        sViewsWithIds.put(R.id.iv_user_avatar, 13);
        sViewsWithIds.put(R.id.iv_user_vip_logo, 14);
        sViewsWithIds.put(R.id.tv_user_name, 15);
        sViewsWithIds.put(R.id.tv_user_describe, 16);
        sViewsWithIds.put(R.id.iv_user_more, 17);
        sViewsWithIds.put(R.id.view_ad, 18);
        sViewsWithIds.put(R.id.tv_about_title, 19);
        sViewsWithIds.put(R.id.cl_about_layout, 20);
        sViewsWithIds.put(R.id.cl_about_rate_layout, 21);
        sViewsWithIds.put(R.id.tv_about_rate_name, 22);
        sViewsWithIds.put(R.id.tv_about_rate_describe, 23);
        sViewsWithIds.put(R.id.iv_about_rate_more, 24);
        sViewsWithIds.put(R.id.cl_about_mail_layout, 25);
        sViewsWithIds.put(R.id.tv_about_mail_name, 26);
        sViewsWithIds.put(R.id.tv_about_mail_describe, 27);
        sViewsWithIds.put(R.id.iv_about_mail_more, 28);
        sViewsWithIds.put(R.id.tv_agreement, 29);
        sViewsWithIds.put(R.id.tv_version, 30);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per child binding. The include in slot 3 becomes
        // viewNotificationLayout and the one in slot 2 becomes viewScreenLayout, as the last two
        // arguments show.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.garnoza.ad.nativead.NativeView) bindings[18]
            , (com.garnoza.dayslefttool.databinding.ViewSettingsItemCheckLayoutBinding) bindings[3]
            , (com.garnoza.dayslefttool.databinding.ViewSettingsItemCheckLayoutBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id, so it is kept here rather than in a parent field; it is the layout
        // that contains the two includes.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each child to this binding, so a rebind the child requests is handled through this
        // parent.
        setContainedBinding(this.viewNotificationLayout);
        setContainedBinding(this.viewScreenLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks this binding itself. Bits 0x1 and 0x2 are kept for the notification
                // and screen children, so a full invalidate sets only the self bit here and leaves
                // each child to set its own flags.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the children as well lets the executeBindingsOn calls in executeBindings
        // find work in them.
        viewScreenLayout.invalidateAll();
        viewNotificationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending when either child has work, even if its own flags are
        // already 0.
        if (viewScreenLayout.hasPendingBindings()) {
            return true;
        }
        if (viewNotificationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included rows observe under the same lifecycle owner as this
        // binding.
        viewScreenLayout.setLifecycleOwner(lifecycleOwner);
        viewNotificationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the notification row and 1 is the screen row, matching the local field
        // count of 2; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewNotificationLayout((com.garnoza.dayslefttool.databinding.ViewSettingsItemCheckLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewScreenLayout((com.garnoza.dayslefttool.databinding.ViewSettingsItemCheckLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewNotificationLayout(com.garnoza.dayslefttool.databinding.ViewSettingsItemCheckLayoutBinding ViewNotificationLayout, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // The notification row maps to bit 0x1. Returning true tells the caller that
                    // the change needs a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the notification handler, but it sets bit 0x2 for the screen row.
     */
    public final boolean onChangeViewScreenLayout(com.garnoza.dayslefttool.databinding.ViewSettingsItemCheckLayoutBinding ViewScreenLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change that arrives
            // during the child passes sets new bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings, screen row first, then notification row.
        executeBindingsOn(viewScreenLayout);
        executeBindingsOn(viewNotificationLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
