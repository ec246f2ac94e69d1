package com.garnoza.dayslefttool.bean

import v8.c_2

/**
 * vipState and vipEndTime have no defaults; the counts do, e.g. systemWatchNumber is 10.
 */
data class WatchAdInfoBean(
    @c_2("vipDays")
    var vipDays:Int? = 0,
    @c_2("vipState")
    var vipState:Int?,
    @c_2("vipEndTime")
    var vipEndTime:String?,
    @c_2("dayAdUserNumber")
    var userWatchNumber:Int? = 0,
    @c_2("zongDayAdUserNumber")
    var totalWatchNumber:Int? = 0,
    @c_2("dayAdSystemNumber")
    var systemWatchNumber:Int? = 10,
    @c_2("adGiveVipNumber")
    var adGiveVipNumber: Int? = 1
)
