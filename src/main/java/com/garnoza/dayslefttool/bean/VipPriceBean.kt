package com.garnoza.dayslefttool.bean

import v8.c_2

/**
 * displayPrice alone has no c_2 key and may be null despite its empty default.
 */
data class VipPriceBean(@c_2("id") val id: String,
                        @c_2("title") val name: String,
                        @c_2("price") val originalPrice: Double,
                        @c_2("actualPrice") val discountsPrice: Double,
                        var displayPrice: String? = "",
                        @c_2("thirdPartySku") val key: String = "",
                        @c_2("isChoose") var isChoose: Boolean = false)
