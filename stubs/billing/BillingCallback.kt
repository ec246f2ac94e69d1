/*
 * Stand-in for the billing SDK's screen callback (part of the com.cc.billing stand-in).
 */
package billing

interface BillingCallback {
    fun onBillingReady()
    fun onPricesLoaded(iapKeyPrices: MutableMap<String, String>?)
    fun onPurchaseSuccess(orderId: String?, orderJson: String?, token: String?, isRestore: Boolean)
    fun onPurchaseFailed()
    fun onPurchaseCancelled()
}
