/*
 * Detail entry whose image list can change. canUploadImage is nullable and defaults to false.
 */
package com.garnoza.dayslefttool.bean

data class DaysDetailItemBean(
    val detailsRecordId: String,
    val recordTime: String,
    val calculateDay: String,
    val imageList: MutableList<DaysDetailItemImageBean>,
    var canUploadImage:Boolean? = false
)
