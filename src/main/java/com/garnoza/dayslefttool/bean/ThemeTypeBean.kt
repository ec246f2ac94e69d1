/*
 * Theme entry whose id and name are fixed; imageUrl and isSelected can change.
 */
package com.garnoza.dayslefttool.bean

data class ThemeTypeBean(
    val id: Int,
    val name: String,
    var imageUrl: String,
    var isSelected : Boolean
)
