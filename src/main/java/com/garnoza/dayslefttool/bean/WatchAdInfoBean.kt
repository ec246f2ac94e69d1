/*
 * Maps a Gson object about VIP status and ad watching: VIP days, state and end time, the user's
 * daily and total watch counts, a daily system count, and an ad-given VIP number. Every field is
 * nullable.
 */
package com.garnoza.dayslefttool.bean

import com.google.gson.annotations.SerializedName

data class WatchAdInfoBean(
    @SerializedName("vipDays")
    var vipDays:Int? = 0,
    @SerializedName("vipState")
    var vipState:Int?,
    @SerializedName("vipEndTime")
    var vipEndTime:String?,
    @SerializedName("dayAdUserNumber")
    var userWatchNumber:Int? = 0,
    @SerializedName("zongDayAdUserNumber")
    var totalWatchNumber:Int? = 0,
    @SerializedName("dayAdSystemNumber")
    var systemWatchNumber:Int? = 10,
    @SerializedName("adGiveVipNumber")
    var adGiveVipNumber: Int? = 1
)
