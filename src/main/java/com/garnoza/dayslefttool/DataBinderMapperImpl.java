/*
 * Maps the app's 32 layouts to their binding classes for the data binding runtime. A static block
 * registers each layout once through put, which fills two tables: layout id to a factory that
 * constructs the matching BindingImpl, and root tag string to layout id. getLayoutId turns the tag
 * found on an inflated root into a layout id, and getDataBinder turns that id plus the root view
 * into a new binding; an unknown tag gives 0 and an unknown id gives null, which lets the merged
 * root mapper try the next mapper.
 */
package com.garnoza.dayslefttool;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Binder mapper of the app: each layout with a binding class, by id and by its root tag
 * ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Shape of each Impl's (DataBindingComponent, View) constructor, so a constructor reference
     * such as ActivityMainBindingImpl::new serves as the factory.
     */
    private interface BindingFactory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Both tables are declared before the static block that fills them; Java runs static
     * initializers in source order, so moving them below it would leave them null when put runs.
     */
    private static final SparseArray<BindingFactory> FACTORIES = new SparseArray<>();
    /**
     * Key is the tag placed on a layout's root, e.g. "layout/activity_main_0"; value is
     * R.layout.activity_main.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Each line registers one layout: its R.layout id, the bare layout name used to build the
        // tag, and the Impl constructor; the name must equal the one in the root's tag or
        // getLayoutId returns 0 for it.
        put(R.layout.activity_add_days, "activity_add_days", com.garnoza.dayslefttool.databinding.ActivityAddDaysBindingImpl::new);
        put(R.layout.activity_days_detail, "activity_days_detail", com.garnoza.dayslefttool.databinding.ActivityDaysDetailBindingImpl::new);
        put(R.layout.activity_main, "activity_main", com.garnoza.dayslefttool.databinding.ActivityMainBindingImpl::new);
        put(R.layout.activity_preview_photo, "activity_preview_photo", com.garnoza.dayslefttool.databinding.ActivityPreviewPhotoBindingImpl::new);
        put(R.layout.activity_settings, "activity_settings", com.garnoza.dayslefttool.databinding.ActivitySettingsBindingImpl::new);
        put(R.layout.activity_theme_photo, "activity_theme_photo", com.garnoza.dayslefttool.databinding.ActivityThemePhotoBindingImpl::new);
        put(R.layout.activity_vip_purchase, "activity_vip_purchase", com.garnoza.dayslefttool.databinding.ActivityVipPurchaseBindingImpl::new);
        put(R.layout.activity_welcome, "activity_welcome", com.garnoza.dayslefttool.databinding.ActivityWelcomeBindingImpl::new);
        put(R.layout.dialog_delete_account_confirm_layout, "dialog_delete_account_confirm_layout", com.garnoza.dayslefttool.databinding.DialogDeleteAccountConfirmLayoutBindingImpl::new);
        put(R.layout.dialog_delete_account_layout, "dialog_delete_account_layout", com.garnoza.dayslefttool.databinding.DialogDeleteAccountLayoutBindingImpl::new);
        put(R.layout.dialog_delete_days_layout, "dialog_delete_days_layout", com.garnoza.dayslefttool.databinding.DialogDeleteDaysLayoutBindingImpl::new);
        put(R.layout.dialog_evaluate_layout, "dialog_evaluate_layout", com.garnoza.dayslefttool.databinding.DialogEvaluateLayoutBindingImpl::new);
        put(R.layout.dialog_exchange_vip_layout, "dialog_exchange_vip_layout", com.garnoza.dayslefttool.databinding.DialogExchangeVipLayoutBindingImpl::new);
        put(R.layout.dialog_feedback_layout, "dialog_feedback_layout", com.garnoza.dayslefttool.databinding.DialogFeedbackLayoutBindingImpl::new);
        put(R.layout.dialog_image_uploading_layout, "dialog_image_uploading_layout", com.garnoza.dayslefttool.databinding.DialogImageUploadingLayoutBindingImpl::new);
        put(R.layout.dialog_loading_layout, "dialog_loading_layout", com.garnoza.dayslefttool.databinding.DialogLoadingLayoutBindingImpl::new);
        put(R.layout.dialog_log_out_confirm_layout, "dialog_log_out_confirm_layout", com.garnoza.dayslefttool.databinding.DialogLogOutConfirmLayoutBindingImpl::new);
        put(R.layout.dialog_notification_permission_layout, "dialog_notification_permission_layout", com.garnoza.dayslefttool.databinding.DialogNotificationPermissionLayoutBindingImpl::new);
        put(R.layout.dialog_reminder_set_layout, "dialog_reminder_set_layout", com.garnoza.dayslefttool.databinding.DialogReminderSetLayoutBindingImpl::new);
        put(R.layout.dialog_repeat_set_layout, "dialog_repeat_set_layout", com.garnoza.dayslefttool.databinding.DialogRepeatSetLayoutBindingImpl::new);
        put(R.layout.dialog_set_notify_time_layout, "dialog_set_notify_time_layout", com.garnoza.dayslefttool.databinding.DialogSetNotifyTimeLayoutBindingImpl::new);
        put(R.layout.dialog_watch_ad_tips_layout, "dialog_watch_ad_tips_layout", com.garnoza.dayslefttool.databinding.DialogWatchAdTipsLayoutBindingImpl::new);
        put(R.layout.item_days_detail_image_layout, "item_days_detail_image_layout", com.garnoza.dayslefttool.databinding.ItemDaysDetailImageLayoutBindingImpl::new);
        put(R.layout.item_days_detail_layout, "item_days_detail_layout", com.garnoza.dayslefttool.databinding.ItemDaysDetailLayoutBindingImpl::new);
        put(R.layout.item_main_days_layout, "item_main_days_layout", com.garnoza.dayslefttool.databinding.ItemMainDaysLayoutBindingImpl::new);
        put(R.layout.item_theme_photo_layout, "item_theme_photo_layout", com.garnoza.dayslefttool.databinding.ItemThemePhotoLayoutBindingImpl::new);
        put(R.layout.item_vip_purchase_price_layout, "item_vip_purchase_price_layout", com.garnoza.dayslefttool.databinding.ItemVipPurchasePriceLayoutBindingImpl::new);
        put(R.layout.item_watch_ad_progress_layout, "item_watch_ad_progress_layout", com.garnoza.dayslefttool.databinding.ItemWatchAdProgressLayoutBindingImpl::new);
        put(R.layout.popup_days_theme_item_layout, "popup_days_theme_item_layout", com.garnoza.dayslefttool.databinding.PopupDaysThemeItemLayoutBindingImpl::new);
        put(R.layout.view_add_days_item_layout, "view_add_days_item_layout", com.garnoza.dayslefttool.databinding.ViewAddDaysItemLayoutBindingImpl::new);
        put(R.layout.view_date_picker_layout, "view_date_picker_layout", com.garnoza.dayslefttool.databinding.ViewDatePickerLayoutBindingImpl::new);
        put(R.layout.view_settings_item_check_layout, "view_settings_item_check_layout", com.garnoza.dayslefttool.databinding.ViewSettingsItemCheckLayoutBindingImpl::new);
    }

    /**
     * Registers one layout in both tables; a repeated layout id or name overwrites the earlier
     * entry rather than failing.
     */
    private static void put(int layoutId, String name, BindingFactory factory) {
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    /**
     * Looks up the factory by layout id and constructs a fresh binding on each call; e.g.
     * R.layout.dialog_loading_layout yields a new DialogLoadingLayoutBindingImpl over view.
     * Unregistered ids give null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BindingFactory factory = FACTORIES.get(layoutId);
        return factory == null ? null : factory.create(component, view);
    }

    /**
     * Multi-root variant: null for a null or empty array, otherwise only views[0] is bound and any
     * further roots are ignored.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    /**
     * "layout/activity_main_0" gives R.layout.activity_main; a null tag, an unregistered name or a
     * different suffix such as "_1" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Only BR id 0 is known here, as "_all"; every other id gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
