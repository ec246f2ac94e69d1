/*
 * Stand-in for the billing SDK (com.cc.billing): there is no app store here. It prices the
 * products of its catalogue (catalog.properties beside this file), loads no purchase and never
 * reports one by itself: a purchase started from the app ends unpaid. Only a test's own call to
 * reportPurchase() makes it report a purchase.
 */
package com.cc.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import billing.BillingCallback
import pay.PayCallback
import java.util.Properties

class BillingManager private constructor() {
    private val catalog: Map<String, String> by lazy {
        val properties = Properties()
        BillingManager::class.java.getResourceAsStream("catalog.properties")?.use { properties.load(it) }
        properties.stringPropertyNames().associateWith { properties.getProperty(it) }
    }
    private val loaded = LinkedHashMap<String, String>()

    /** Loads the prices of the catalogue's products of productType and hands them to the screens. */
    fun queryProducts(productType: String) {
        loaded.putAll(catalog)
        val prices = HashMap(loaded)
        post { callbacks.toList().forEach { it.onPricesLoaded(HashMap(prices)) } }
    }

    fun isProductReady(productKey: String): Boolean = loaded.containsKey(productKey)

    /** No store to pay in: the purchase fails. */
    fun launchPurchase(activity: Activity, productKey: String) {
        post { callbacks.toList().forEach { it.onPurchaseFailed() } }
    }

    companion object {
        private val INSTANCE = BillingManager()
        private val callbacks = LinkedHashSet<BillingCallback>()
        private var payCallback: PayCallback? = null
        private var debug = false

        @JvmStatic
        fun getInstance(): BillingManager = INSTANCE

        fun init(application: Application) {
            post { callbacks.toList().forEach { it.onBillingReady() } }
        }

        fun setDebug(debug: Boolean) {
            this.debug = debug
        }

        fun setCallback(callback: PayCallback) {
            payCallback = callback
        }

        fun register(callback: BillingCallback) {
            callbacks.add(callback)
        }

        fun unregister(callback: BillingCallback) {
            callbacks.remove(callback)
        }

        /** For tests only: report a paid purchase as the store would. */
        fun reportPurchase(orderId: String, orderJson: String, token: String) {
            callbacks.toList().forEach { it.onPurchaseSuccess(orderId, orderJson, token, false) }
            payCallback?.onSuccess()
        }

        private fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}
