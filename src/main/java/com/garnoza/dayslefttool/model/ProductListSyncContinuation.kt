package com.garnoza.dayslefttool.model

import com.cc.billing.BillingManager
import kotlinx.coroutines.k1_2
import kotlinx.coroutines.withContext
import settings.SetHolder

suspend fun ProductListSyncContinuation() {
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

    withContext(k1_2.c()) { ProductListSyncBlock() }
}
