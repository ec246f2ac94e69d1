/*
 * Fetches the subscription product price list from the ad API in a single call.
 */
package com.garnoza.dayslefttool.model

import com.garnoza.dayslefttool.bean.VipPriceListBean
import api.ApiResult

suspend fun requestSubscribeProducts(): ApiResult<VipPriceListBean> {
    return AppRepository.adApi.getSubscribeProductList(1)
}
