/*
 * Wraps a TopOn ATNative loader as a BaseAd. loadAd builds the loader once and requests an ad; its
 * listener stores the returned NativeAd, hooks revenue reporting and notifies callback. The
 * loadable flag gates requests: cleared when a request starts, set on success, and set ten seconds
 * after a failure.
 */
package com.garnoza.ad.topon.nativead

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.my.base.BaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adbase.BaseAd
import pe.AdGlobalSwitch
import ue.AdRevenueReporter

class TopOnNativeAd(adId: String) : BaseAd() {

    private var adId = adId
    var loader: ATNative? = null
    var nativeAd: NativeAd? = null

    private var requested = false

    /**
     * Cleared while a request is in flight, so repeated loadAd calls return early.
     */
    private var loadable = true

    override fun getAdId(): String {
        return adId
    }

    override fun isLoadable(): Boolean {
        return loadable
    }

    override fun isAdReady(): Boolean {
        if (!AdGlobalSwitch.enabled) {
            return false
        }
        // Only a failed load sets nativeAd back to null.
        return nativeAd != null
    }

    override fun loadAd() {
        // Locks on the class object, so loadAd calls on every instance are serialized.
        synchronized(TopOnNativeAd::class.java) {
            if (!AdGlobalSwitch.enabled) {
                return
            }
            if (!loadable) {
                return
            }
            loadable = false
            // The loader is built once per instance, with the adId of that moment, so a later
            // setAdId does not change an existing loader.
            if (loader == null) {
                loader = ATNative(BaseApp.CONTEXT, adId, object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        nativeAd = loader?.nativeAd
                        nativeAd?.setAdRevenueListener(object : ATAdRevenueListener {
                            override fun onAdRevenuePaid(adInfo: ATAdInfo?) {
                                adInfo?.apply {
                                    AdRevenueReporter.report("TopOn Native", this.networkName, this.publisherRevenue, this.currency)
                                }
                            }
                        })
                        // Reopens loading so a later loadAd can fetch a fresh ad.
                        loadable = true
                        callback?.onLoaded()
                    }

                    override fun onNativeAdLoadFail(adError: AdError) {
                        nativeAd = null
                        // allow another load attempt only after a 10 second back-off
                        MainScope().launch {
                            withContext(Dispatchers.IO) {
                                delay(10000)
                                loadable = true
                            }
                        }
                        // Failure is reported at once with code -1, before the back-off ends, so a
                        // retry from onFailed returns early.
                        callback?.onFailed(adError.desc, -1)
                    }
                })
            }
            loader?.makeAdRequest()
        }
    }

    override fun setAdId(adId: String) {
        this.adId = adId
    }

    override fun setLoadable(canLoad: Boolean) {
        this.loadable = canLoad
    }

    override fun release() {
    }

    fun setRequested(requested: Boolean) {
        this.requested = requested
    }
}
