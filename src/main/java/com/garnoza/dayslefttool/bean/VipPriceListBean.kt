package com.garnoza.dayslefttool.bean

import v8.c_2

/**
 * list is nullable; callers must handle null as well as empty.
 */
data class VipPriceListBean (
    @c_2("list")
    val list: List<VipPriceBean>?,
)
