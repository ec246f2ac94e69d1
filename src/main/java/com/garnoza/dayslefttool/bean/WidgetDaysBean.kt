package com.garnoza.dayslefttool.bean

/**
 * An event shown on a home-screen widget; appWidgetId is -1 until the widget is placed.
 */
data class WidgetDaysBean(
    var appWidgetId: Int,
    val id: String,
    var tagImage: String,
    var title: String,
    var setTime: String,
    var repeatState: Int,
    var calculateDay: String,
    var isLocalData: Boolean,
)
