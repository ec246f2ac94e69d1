/*
 * Wraps the Gson-mapped "list" array of VIP prices. The list itself may be null.
 */
package com.garnoza.dayslefttool.bean

import com.google.gson.annotations.SerializedName

data class VipPriceListBean (
    @SerializedName("list")
    val list: List<VipPriceBean>?,
)
