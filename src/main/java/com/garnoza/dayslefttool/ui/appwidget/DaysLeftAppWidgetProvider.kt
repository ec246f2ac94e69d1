/*
 * Builds home-screen widget content for a saved countdown entry. Each update reads the widget's
 * minimum size, picks one of three layouts by width, and fills in the entry that AppRepository has
 * bound to that widget id. It then pushes the views right away. The background image loads
 * asynchronously through Glide, and BitmapWidgetTarget pushes the same RemoteViews again once the
 * bitmap is ready. The system update callback and the resize callback both route through
 * updateWidget.
 */
package com.garnoza.dayslefttool.ui.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.WidgetDaysBean
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.ui.activity.MainActivity
import com.garnoza.dayslefttool.util.BitmapUtils
import com.garnoza.dayslefttool.util.DefaultThemeImages
import app.util.DateUtils
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition

class DaysLeftAppWidgetProvider : AppWidgetProvider() {
    companion object {
        private const val TAG = "DaysLeftAppWidgetProvider"
        /**
         * Sizes are the minimum width and height in dp from the widget options, converted from
         * Int, so the boundaries fall on whole numbers: a width of 149 gives the small layout and
         * 150 gives the medium one. For example, 200 x 110 selects medium. A width under 130 or
         * over 570, or a height outside 40..570, gives null, and the caller then skips the update
         * entirely.
         */
        private fun selectLayout(context: Context, size: SizeF): RemoteViews? {
            if (size.width in 130f..149f && size.height in 40f..570f) {
                return createSmallLayout(context)
            }
            if (size.width in 150f..269f && size.height in 40f..570f) {
                return createMediumLayout(context)

            }
            if (size.width in 270f..570f && size.height in 40f..570f) {
                return createLargeLayout(context)
            }
            return null
        }

        /**
         * 大尺寸布局
         */
        private fun createLargeLayout(context: Context): RemoteViews {
            return RemoteViews(
                context.packageName, R.layout.widget_days_left_large_layout
            ).apply {
                // Tapping anywhere on the content container opens the main screen; the medium and
                // small layouts attach the same intent.
                setOnClickPendingIntent(R.id.rl_widget_content_layout, createOpenAppIntent(context))
            }
        }

        /**
         * 中尺寸布局
         */
        private fun createMediumLayout(context: Context): RemoteViews {
            return RemoteViews(
                context.packageName, R.layout.widget_days_left_medium_layout
            ).apply {
                setOnClickPendingIntent(R.id.rl_widget_content_layout, createOpenAppIntent(context))
            }
        }

        /**
         * 小尺寸布局
         */
        private fun createSmallLayout(context: Context): RemoteViews {
            return RemoteViews(context.packageName, R.layout.widget_days_left_small_layout).apply {
                setOnClickPendingIntent(R.id.rl_widget_content_layout, createOpenAppIntent(context))
            }
        }

        fun getComponentName(context: Context): ComponentName {
            return ComponentName(context, DaysLeftAppWidgetProvider::class.java)
        }

        //点击组件跳转到APP
        private fun createOpenAppIntent(context: Context): PendingIntent {
            val intent = Intent(context, MainActivity::class.java)
            // With request code 0 and no extras, every widget instance gets the same
            // PendingIntent; FLAG_IMMUTABLE stops the intent from being changed when it is sent.
            return PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * 更新组件
         * @param context 上下文
         * @param appWidgetId 组件id
         * @param appWidgetManager 组件管理器
         */
        fun updateWidget(
            context: Context, appWidgetId: Int, appWidgetManager: AppWidgetManager
        ) {
            val bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
            val widgetWidth = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val widgetHeight = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val remoteViews = selectLayout(context, SizeF(widgetWidth.toFloat(), widgetHeight.toFloat()))
            // Glide is asked for a bitmap at least 146 tall, so a reported height of 110 becomes
            // 146 while 200 stays 200.
            val height = if (widgetHeight < 146) 146 else widgetHeight
            if (remoteViews != null) {
                val bitmapWidgetTarget = BitmapWidgetTarget(
                    context,
                    remoteViews,
                    appWidgetManager,
                    appWidgetId,
                    R.id.iv_img,
                    intArrayOf(appWidgetId)
                )

                // The first saved entry whose appWidgetId matches this widget is shown; with no
                // match the empty-state image is made visible and the text views keep whatever the
                // layout defines.
                val bean: WidgetDaysBean? =
                    AppRepository.getWidgetDaysList().firstOrNull { it.appWidgetId == appWidgetId }
                if (bean != null) {
                    remoteViews.setViewVisibility(R.id.iv_empty, View.GONE)
                    val defaultThemeImages = DefaultThemeImages
                    // Known default theme URLs are loaded from their bundled resource id instead
                    // of the URL; anything else is passed to Glide as is.
                    if (defaultThemeImages.containsImageUrl(bean.tagImage)) {
                        Glide.with(context.applicationContext).asBitmap()
                            .load(defaultThemeImages.getResourceId(bean.tagImage))
                            .override(widgetWidth, height)
                            .centerCrop().into(bitmapWidgetTarget)
                    } else {

                        Glide.with(context.applicationContext).asBitmap().load(bean.tagImage)
                            .override(widgetWidth, height)
                            .centerCrop().into(bitmapWidgetTarget)
                    }
                    // The shown date comes from the repeat rule applied to the stored set time,
                    // and the day count is computed from that date's string form.
                    val repeatDate =
                        AppRepository.calculateRepeatDate(bean.repeatState, bean.setTime).toString()
                    val daysLeft = DateUtils.getRelativeDaysText(repeatDate)
                    remoteViews.setTextViewText(R.id.tv_date, repeatDate)
                    remoteViews.setTextViewText(R.id.tv_day_number, daysLeft.toString())
                    var dayUnit = context.getString(R.string.weight_days_unit_day)
                    // The plural unit is used only when the count converts to a positive integer:
                    // 5 gives the plural, 0 or a negative count gives the singular, and a
                    // conversion exception also leaves the singular.
                    try {
                        if (daysLeft.toInt() > 0) {
                            dayUnit = context.getString(R.string.weight_days_unit_days)
                        }
                    } catch (e: Exception) {

                    }
                    remoteViews.setTextViewText(R.id.tv_day_unit, dayUnit)
                    remoteViews.setTextViewText(R.id.tv_title, bean.title.toString())
                } else {
                    remoteViews.setViewVisibility(R.id.iv_empty, View.VISIBLE)
                }
                // This first push shows the text before the image arrives; the Glide target later
                // updates the same RemoteViews with the bitmap.
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }

        /**
         * Glide 回调
         * @param context 上下文
         * @param views 组件
         * @param manager 组件管理器
         * @param appWidgetId 组件id
         * @param viewId 组件资源id
         * @param widgetIds id
         */
        class BitmapWidgetTarget(
            context: Context,
            private val views: RemoteViews,
            private val manager: AppWidgetManager,
            private val appWidgetId: Int,
            viewId: Int,
            widgetIds: IntArray
        ) : AppWidgetTarget(context, viewId, views, *widgetIds) {
            /**
             * Replaces the default handling so the bitmap gets rounded corners of radius 20 before
             * it is set. A matching rounded overlay of translucent black, the same size as the
             * source bitmap, is drawn into the curtain view to darken the image.
             */
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap?>?
            ) {
                // 在这里处理图片加载完成后的逻辑
                // 例如，将图片显示到 ImageView 上，进行圆角处理等
                val toRoundedCorners = BitmapUtils.toRoundedCorners(resource, 20f)
                views.setImageViewBitmap(R.id.iv_img, toRoundedCorners)
                val drawable = GradientDrawable()
                drawable.cornerRadius = 20f
                drawable.setColor(Color.parseColor("#66000000"))
                views.setImageViewBitmap(
                    R.id.iv_curtain, BitmapUtils
                        .drawableToBitmap(drawable, resource.width, resource.height)
                )
                // Only the widget id given to the constructor is updated, using the views that
                // updateWidget already filled.
                manager.updateAppWidget(appWidgetId, views)
            }
        }

    }


    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        LogUtils.d(appWidgetIds)

        // Perform this loop procedure for each App Widget that belongs to this provider
        appWidgetIds.forEach { appWidgetId ->
            updateWidget(context, appWidgetId, appWidgetManager)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle
    ) {
        // A resize changes the reported minimum size, so the layout is chosen again and rebuilt
        // from scratch.
        updateWidget(context, appWidgetId, appWidgetManager)
    }

    /**
     * These overrides only delegate to the base class and add no behaviour.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

}
