/*
 * Caches one native ad the same way as the interstitial helper. getNativeAd refreshes the id of
 * the cached ad or creates and stores a new one. setNativeAd replaces the cached ad, and passing
 * null makes the next get create a fresh one.
 */
package com.garnoza.ad.util

import com.garnoza.ad.topon.nativead.TopOnNativeAd
import adbase.BaseAd

object NativeAdUtil {

    private var nativeAd: BaseAd? = null

    var currentAdId = ""

    fun initialize() {
    }

    fun getNativeAd(): BaseAd? {
        withNativeAd(nativeAd, "YOUR_NATIVE_PLACEMENT_ID"){
            nativeAd = it
        }
        return nativeAd
    }
    fun createNativeAd(adId: String): BaseAd {
        return TopOnNativeAd(adId)
    }
    fun withNativeAd(native: BaseAd?,adId: String, block: (BaseAd) -> Unit) {
        native?.apply {
            updateAdId(adId)
            block(this)
        } ?: block(createNativeAd(adId))
    }

    fun setNativeAd(ad: BaseAd?) {
        nativeAd = ad
    }
}
