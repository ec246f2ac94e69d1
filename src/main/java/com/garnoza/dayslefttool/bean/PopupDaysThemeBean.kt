/*
 * Pairs a name with a mutable selection flag that starts false.
 */
package com.garnoza.dayslefttool.bean

data class PopupDaysThemeBean(
    val name: String,
    var isSelected: Boolean = false,
)
