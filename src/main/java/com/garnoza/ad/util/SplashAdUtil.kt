/*
 * Keeps one shared splash ad, built through createAd on the first getSplashAd call and given the
 * fixed id on every call; setSplashAd replaces or clears it, and a cleared ad is rebuilt on the
 * next request.
 */
package com.garnoza.ad.util

import app.ads.SplashAd
import adbase.SplashAdBase

object SplashAdUtil {

    private var cachedAd: SplashAdBase? = null

    fun setSplashAd(ad: SplashAdBase?) {
        cachedAd = ad
    }

    fun init() {
    }

    fun createAd(adId: String): SplashAdBase {
        return SplashAd(adId)
    }

    fun getSplashAd(): SplashAdBase? {
        val adId = "n6771f846a28e3"
        useOrCreateAd(cachedAd, adId) { cachedAd = it }
        return cachedAd
    }

    fun useOrCreateAd(ad: SplashAdBase?, adId: String, block: (SplashAdBase) -> Unit) {
        if (ad == null) {
            val newAd = createAd(adId)
            block(newAd)
        } else {
            ad.adId = adId
            block(ad)
        }
    }
}
