/*
 * Groups the home-screen widget operations for DaysLeftAppWidgetProvider: finding its placed
 * instances, redrawing them, and asking the launcher to pin a new one. Redraws go through the
 * provider's updateWidget with the system AppWidgetManager, while pinning shows a short toast
 * instead whenever the system or launcher cannot pin.
 */
package com.garnoza.dayslefttool.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.ToastUtils
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.receiver.AppWidgetBroadcastReceiver
import com.garnoza.dayslefttool.ui.appwidget.DaysLeftAppWidgetProvider

object WidgetUtil {

    const val CREATE_APPWIDGET_ACTION = "ACTION_CREATE_APPWIDGET"

    /**
     * Returns the ids of every placed instance of this provider, or an empty array when none is on
     * the home screen.
     */
    fun getWidgetIds(context: Context): IntArray {
        return AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, DaysLeftAppWidgetProvider::class.java))
    }

    // 更新所有 Widget
    fun updateAllWidgets(context: Context) {
        // With no placed widgets the loop does nothing.
        getWidgetIds(context).forEach { widgetId ->
            val appWidgetManager = AppWidgetManager.getInstance(context)
            DaysLeftAppWidgetProvider.updateWidget(context, widgetId, appWidgetManager)
        }
    }

    // 更新单个 Widget
    fun updateWidget(context: Context, widgetId: Int) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        DaysLeftAppWidgetProvider.updateWidget(context, widgetId, appWidgetManager)
    }

    // 显式触发固定部件
    fun requestPinWidget(context: Context,id: String) {
        // The pin request API exists only from Android 8.0 (API 26), so older systems get the
        // toast and stop here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ToastUtils.showShort(context.getString(R.string.toast_weight_system_not_support))
            return
        }
        // 获取AppWidgetManager实例
        val appWidgetManager: AppWidgetManager? = AppWidgetManager.getInstance(context)
        if (appWidgetManager == null) {
            ToastUtils.showShort(context.getString(R.string.toast_weight_system_not_support))
            return
        }
        val myProvider = ComponentName(context, DaysLeftAppWidgetProvider::class.java)

        // 检查是否支持直接pin
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            // No extras bundle is passed, and the PendingIntent carrying id is sent back once the
            // user places the widget.
            appWidgetManager.requestPinAppWidget(
                myProvider,
                null,
                AppWidgetBroadcastReceiver.createPendingIntent(context,id)
            )
        } else {
            ToastUtils.showShort(context.getString(R.string.toast_weight_system_not_support))
        }
    }

}
