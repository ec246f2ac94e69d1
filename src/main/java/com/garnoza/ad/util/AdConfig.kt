/*
 * Keeps the TopOn app key in memory, readable and replaceable at runtime.
 */
package com.garnoza.ad.util

object AdConfig {

    fun init() {
    }


    private var appKey = "YOUR_TOPON_APP_ID"
    fun getAppKey(): String {
        return appKey
    }

    fun setAppKey(appKey: String) {
        this.appKey = appKey
    }

}
