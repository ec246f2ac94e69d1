/*
 * One image with an id and URL. isAdd defaults to false and is mutable.
 */
package com.garnoza.dayslefttool.bean

data class DaysDetailItemImageBean(
    val imageId: String,
    val imageUrl: String,
    var isAdd: Boolean = false
)
