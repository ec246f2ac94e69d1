/*
 * Binds a home-screen widget instance to a saved widget entry. createPendingIntent builds a
 * broadcast back to this receiver that carries the entry id. When that broadcast arrives with a
 * widget id too, onReceive writes the id onto the matching entry from AppRepository, saves the
 * list and refreshes the widget. Every path through onReceive posts a WIDGET_ADD EventMessage on
 * the default EventBus: true only when an entry was found and bound, and false when the widget id,
 * the bean id or the matching entry is missing.
 */
package com.garnoza.dayslefttool.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.util.WidgetUtil

import event.EventMessage

import org.greenrobot.eventbus.EventBus

class AppWidgetBroadcastReceiver : BroadcastReceiver() {

    companion object {
        const val BEAN_ID_EXTRA = "WIDGET_BEAN_ID"
        const val REQUEST_CODE = 123456

        fun createPendingIntent(context: Context, beanId: String): PendingIntent {
            val intent = Intent(context, AppWidgetBroadcastReceiver::class.java)
            // Extras do not count toward PendingIntent identity, so a random request code keeps
            // intents for different beans apart; two calls that draw the same code within 0..999
            // still share one PendingIntent.
            val requestCode = (0..999).random()
            intent.putExtra(BEAN_ID_EXTRA, beanId)
            // On S and later the intent is mutable, so the sender can fill in extras such as the
            // EXTRA_APPWIDGET_ID that onReceive requires.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            -1
        )

        if (appWidgetId == -1) {
            EventBus.getDefault().post(EventMessage("WIDGET_ADD", false))
            return
        }

        // A missing extra becomes an empty string, which takes the same false branch as an unknown
        // id.
        val beanId = intent.getStringExtra(BEAN_ID_EXTRA) ?: "" // 获取小部件数据id
        if (!TextUtils.isEmpty(beanId)) {
            val beanList = AppRepository.getWidgetDaysList()
            // 校验要添加的小部件是否已经保存在本地
            val widgetBean = beanList.find { it.id == beanId }
            if (widgetBean != null) {
                // The found bean is mutated in place inside beanList, so saving the whole list
                // stores the new appWidgetId.
                widgetBean.appWidgetId = appWidgetId
                // 根据上面找到的 bean，更新了 appWidgetId 后，直接通过 AppRepository 保存到本地
                AppRepository.setWidgetDaysList(beanList)
                // 刷新小部件内容
                WidgetUtil.updateWidget(context, appWidgetId)
                EventBus.getDefault().post(EventMessage("WIDGET_ADD", true))
            } else {
                EventBus.getDefault().post(EventMessage("WIDGET_ADD", false))
            }
        } else {
            EventBus.getDefault().post(EventMessage("WIDGET_ADD", false))
        }
    }


}
