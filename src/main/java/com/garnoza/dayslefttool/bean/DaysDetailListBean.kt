/*
 * Holds the top-level fields of a detail response: tag, title, time zone, time and repeat
 * settings, paging counts and a second-level item list, plus two fields with defaults (isLocalData
 * and nextTime). setData overwrites the mutable fields in one call, while id stays fixed.
 */
package com.garnoza.dayslefttool.bean

/**
 * 对应接口返回结构的第一层级
 */
data class DaysDetailListBean(
    val id: String,
    var tagId: String,
    var tagImage: String,
    var title: String,
    var timeZone: String,
    var setTime: String,
    var repeatState: Int,//重复状态
    var remindDay: Int,//提前天数
    var calculateDay: String,//需要计算的天数
    var totalNum: Int,//总条数
    var totalPage: Int,//总页码
    var list: List<DaysDetailItemBean>, //  第二层级
    var recordTime: String,
    var isLocalData: Boolean = false,
    var nextTime: String = ""
) {
    /**
     * Assigns each argument to the property of the same name, except that id and isLocalData are
     * never touched.
     */
    fun setData(
        tagId: String,
        tagImage: String,
        title: String,
        timeZone: String,
        setTime: String,
        repeatState: Int,
        remindDay: Int,
        calculateDay: String,
        nextTime: String,
        totalNum: Int,
        totalPage: Int,
        list: List<DaysDetailItemBean>? = null,
        recordTime: String
    ) {
        this.tagId = tagId
        this.tagImage = tagImage
        this.title = title
        this.timeZone = timeZone
        this.setTime = setTime
        this.repeatState = repeatState
        this.remindDay = remindDay
        this.calculateDay = calculateDay
        this.nextTime = nextTime
        this.totalNum = totalNum
        this.totalPage = totalPage
        // A null list keeps the current list, but an empty list replaces it.
        list?.let { this.list = it }
        this.recordTime = recordTime
    }
}
