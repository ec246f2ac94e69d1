package com.garnoza.dayslefttool.model

import com.cc.billing.BillingManager
import kotlinx.coroutines.Dispatchers
import network.Result
import kotlinx.coroutines.withContext
import settings.SetHolder

suspend fun syncProductList() {
    // Skips overlapping runs. The flag is set before the first suspension point.
    if (AppRepository.isSyncing) return
    AppRepository.isSyncing = true

    // Products already loaded within the last minute: only refresh the subscription details
    if (SetHolder.values.isNotEmpty()) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - AppRepository.lastRefreshTime < 60000) {
            // Clear the flag on this early exit, or every later call would stop at the first
            // check.
            AppRepository.isSyncing = false
            BillingManager.getInstance().queryProducts("PRODUCT_TYPE_SUBS")
            return
        }
    }

    withContext(Dispatchers.IO) { fetchProductsAndQueryPrices() }
}

/**
 * Fetches the products from the backend, keeps their store keys and asks the store for their
 * prices; the sync flag is cleared whatever the outcome.
 */
private suspend fun fetchProductsAndQueryPrices() {
    val result = AppRepository.fetchVipPrices()
    if (result is Result.Success && result.data.isSuccess()) {
        result.data.data?.list?.let { products ->
            SetHolder.mSubList.clear()
            SetHolder.mSubList.addAll(products.map { it.key }.toSet())
            AppRepository.lastRefreshTime = System.currentTimeMillis()
            BillingManager.getInstance().queryProducts("PRODUCT_TYPE_SUBS")
        }
    }
    AppRepository.isSyncing = false
}
