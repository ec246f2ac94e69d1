/*
 * Application class that, only in the main process, runs StartupInitializer and then sets up the
 * billing SDK. The SDK gets this Application, debug mode and an AppCallback. AppCallback ignores
 * every billing event except success, which starts AppRepository's periodic sync.
 */
package com.garnoza.dayslefttool

import com.blankj.utilcode.util.ProcessUtils
import com.cc.billing.BillingManager
import com.my.common.CommonApp
import com.garnoza.dayslefttool.model.AppRepository
import pay.PayCallback
import startup.StartupInitializer

class App : CommonApp() {


    /**
     * Passes this Application to BillingManager, turns on debug output and registers the callback.
     * It is called only from onCreate, after StartupInitializer.
     */
    fun initSdk() {
        BillingManager.init(this)
        BillingManager.setDebug(true)
        BillingManager.setCallback(AppCallback())

    }

    override fun onCreate() {
        super.onCreate()
        // If this is not the main process, onCreate stops here, and neither StartupInitializer nor the
        // billing SDK is set up.
        if (!ProcessUtils.isMainProcess()) {
            return
        }
        StartupInitializer.init(this)
        initSdk()
    }

    /**
     * Of all the PayCallback events, only onSuccess has an effect. Closing, failing, cancelling,
     * received params and config updates are all ignored.
     */
    class AppCallback : PayCallback {
        override fun onReceiveParams(maps: Map<String, String>?) = Unit
        override fun onClose() = Unit
        override fun onFail() = Unit
        override fun onCancel() = Unit
        override fun onConfigUpdate(products: String?, appUrl: String?, logoUrl: String?, isUpdate: Boolean) = Unit
        override fun onSuccess() {
            AppRepository.startPeriodicSync()
        }
    }

}
