package com.garnoza.dayslefttool.bean

import com.google.gson.annotations.SerializedName

/**
 * displayPrice alone has no @SerializedName key and may be null despite its empty default.
 */
data class VipPriceBean(@SerializedName("id") val id: String,
                        @SerializedName("title") val name: String,
                        @SerializedName("price") val originalPrice: Double,
                        @SerializedName("actualPrice") val discountsPrice: Double,
                        var displayPrice: String? = "",
                        @SerializedName("thirdPartySku") val key: String = "",
                        @SerializedName("isChoose") var isChoose: Boolean = false)
