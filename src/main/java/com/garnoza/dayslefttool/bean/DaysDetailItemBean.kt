package com.garnoza.dayslefttool.bean

data class DaysDetailItemBean(
    val detailsRecordId: String,
    val recordTime: String,
    val calculateDay: String,
    val imageList: List<DaysDetailItemImageBean>,
    var canUploadImage:Boolean? = false
)
