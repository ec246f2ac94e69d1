/*
 * Builds and posts reminder notifications with a custom layout that shows a title, a time, a day
 * count and a picture. showReminderNotification reads these values from a string map, makes sure
 * the channel exists, fills the RemoteViews and builds the Notification. It then starts an
 * asynchronous Glide load of the picture and posts the notification. The picture arrives
 * afterwards: Glide's NotificationTarget sets it in the layout and posts the notification again
 * under the same id, so both steps must use the same id and the same Notification object.
 */
package com.garnoza.dayslefttool.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.ui.activity.MainActivity

object NotificationHelper {

    fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int
    ): String? {
        // Channels exist only from Android 8.0. On older versions null is returned and
        // NotificationCompat ignores the channel id.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.importance = importance
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            
            // Calling this again with an existing id is allowed, but it does not raise that
            // channel's importance.
            notificationManager?.createNotificationChannel(channel)
            channelId
        }else{
            null
        }
    }

    fun createCustomNotificationView(context: Context, title: String, time: String, dayNumber: String): RemoteViews {
        val customNotification = RemoteViews(context.packageName, R.layout.view_custom_notification_layout)

        customNotification.setTextViewText(R.id.tv_name, title)
        customNotification.setTextViewText(R.id.tv_time, time)

        var daysLeftFormat = context.getString(R.string.main_item_day_single_format)
        try {
            // Only a count above zero switches to the more format. "0", negative values or text
            // such as "abc" keep the single format, and the parse error is swallowed.
            if (dayNumber.toInt() > 0) {
                daysLeftFormat = context.getString(R.string.main_item_day_more_format)
            }
        }catch (e:Exception){}

        customNotification.setTextViewText(R.id.tv_day_number, String.format(daysLeftFormat, dayNumber))

        return customNotification
    }

    fun loadNotificationImage(
        context: Context,
        notificationLayout: RemoteViews,
        notification: Notification,
        notificationId:Int,
        imageUrl: String
    ) {
        // The picture is sized to the system large-icon dimensions and center-cropped to fill
        // them.
        val width = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        val height = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)

        val imageTarget = NotificationTarget(context, R.id.iv_img, notificationLayout, notification, notificationId)

        if (DefaultThemeImages.containsImageUrl(imageUrl)) {
            // Bundled theme images are loaded by drawable id, so no download is needed. Using the
            // application context keeps the load independent of any activity lifecycle.
            Glide.with(context.applicationContext).asBitmap()
                .load(DefaultThemeImages.getResourceId(imageUrl))
                .override(width, height)
                .centerCrop()
                .into(imageTarget)
        }else {
            Glide.with(context.applicationContext).asBitmap().load(imageUrl)
                .override(width, height)
                .centerCrop()
                .into(imageTarget)
        }
    }

    fun showReminderNotification(context: Context, data: MutableMap<String, String>) {
        val channelId = "firebase_notification_reminder_channel"
        val channelName = "DAYS_LEFT_TOOL_CHANNEL"
        // Ids fall between 0 and 999, so two reminders that draw the same id replace one another.
        val notificationId = (0..999).random()
        val title = data["title"] ?: context.getString(R.string.app_name)
        val time = data["time"] ?: ""
        val dayNumber = data["daysNumber"] ?: "0"
        val imageUrl = data["imageUrl"] ?: ""

        // 创建意图以打开主界面
        val intent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // makes MainActivity the root of a cleared task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 with the same intent means all reminders share one PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // 创建通知渠道（Android 8.0及以上）
        createNotificationChannel(context, channelId, channelName, NotificationManager.IMPORTANCE_HIGH)

        val customContentView = createCustomNotificationView(context, title, time, dayNumber)

        // 构建通知
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_app_logo_notification)
            .setCustomContentView(customContentView)
            .setCustomHeadsUpContentView(customContentView)
            .setContent(customContentView)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setCategory(NotificationCompat.CATEGORY_CALL)

        // 显示通知
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The notification is built before the image load because NotificationTarget needs this
        // object to repost it.
        val notification = builder.build()

        loadNotificationImage(context, customContentView, notification, notificationId, imageUrl)

        notificationManager.notify(notificationId, notification)
    }

}
