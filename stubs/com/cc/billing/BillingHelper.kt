/*
 * Stand-in for the billing SDK's helper: the same store as BillingManager.
 */
package com.cc.billing

import android.app.Activity

object BillingHelper {
    @JvmStatic
    fun getInstance(): BillingManager = BillingManager.getInstance()

    fun isProductReady(productKey: String): Boolean = BillingManager.getInstance().isProductReady(productKey)

    fun launchPurchase(activity: Activity, productKey: String) = BillingManager.getInstance().launchPurchase(activity, productKey)
}
