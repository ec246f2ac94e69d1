/*
 * Request data naming a record, a detail record and image URLs.
 */
package com.garnoza.dayslefttool.bean

data class DaysDetailAddImageRequestBean(
    val recordId: String,
    val detailsRecordId: String,
    val imageUrl: List<String>
)
