/*
 * Wraps a TopOn splash ad so callers can load it once and later show it in a container. load only
 * starts a request when the global switch is on, no ad is cached and no request is in flight; the
 * SDK object and its listener are built on the first load and reused. The listener forwards load,
 * failure and dismiss events to the inherited callback. show swaps that callback for one that runs
 * onFinish once, so load must succeed before show can display anything.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdEZListener
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.my.base.BaseApp
import adbase.NativeAdCallback
import adbase.SplashAdBase
import pe.AdGlobalSwitch
import ue.AdRevenueReporter

class SplashAd(override var adId: String) : SplashAdBase() {
    var splashAd: ATSplashAd? = null
    var reloadNeeded = false
    /**
     * Serves as an in-flight guard: false while a request is outstanding, and set back to true by
     * the shown, dismissed, no-fill and loaded events.
     */
    private var loadAllowed: Boolean = true
    override val isLoadAllowed: Boolean
        get() = loadAllowed
    override fun setLoadAllowed(allowed: Boolean) {
        loadAllowed = allowed
    }

    override val isReady: Boolean
        get() = AdGlobalSwitch.enabled && splashAd?.isAdReady == true

    @Synchronized
    override fun load(activity: Activity?) {
        if (!AdGlobalSwitch.enabled) return
        if (isReady) {
            return
        }
        if (!loadAllowed) {
            return
        }
        // The method is synchronized and the flag is cleared here, so a second load arriving
        // before any SDK event returns early instead of starting another request.
        loadAllowed = false
        if (splashAd == null) {
            splashAd = ATSplashAd(BaseApp.CONTEXT, adId, object : ATSplashAdEZListener {
                override fun onAdShow(atAdInfo: ATAdInfo?) {
                    loadAllowed = true
                }

                override fun onAdClick(atAdInfo: ATAdInfo?) {
                }

                override fun onAdDismiss(atAdInfo: ATAdInfo?, info: ATSplashAdExtraInfo?) {
                    callback?.onClosed()
                    loadAllowed = true
                }

                // Restoring the flag on a failed fill lets the next load call retry.
                override fun onNoAdError(adError: AdError?) {
                    loadAllowed = true
                    callback?.onFailed(adError?.fullErrorInfo, adError?.code?.toInt())
                }

                override fun onAdLoaded() {
                    loadAllowed = true
                    callback?.onLoaded()
                }
            }).apply {
                setAdRevenueListener(object : ATAdRevenueListener {
                    override fun onAdRevenuePaid(atAdInfo: ATAdInfo?) {
                        // Revenue is reported only when the SDK supplies ad info; a null info is
                        // dropped.
                        atAdInfo?.let {
                            AdRevenueReporter.report(
                                adType = "TopOn Open",
                                adPlatform = it.networkName,
                                revenue = it.publisherRevenue,
                                currency = it.currency
                            )
                        }
                    }
                })
            }
        }

        splashAd?.run {
            if (!isAdReady) {
                loadAllowed = false
                loadAd()
            } else {
                // If the SDK already holds an ad, this reports loaded without a new request.
                callback?.onLoaded()
            }

        }
    }


    override fun show(activity: Activity?, container: ViewGroup?, onFinish: () -> Unit) {
        // When any condition fails, onFinish runs at once so the caller never waits on an ad that
        // will not appear.
        if (activity != null && container != null && isReady) {
            splashAd?.show(activity, container)
            // Finish once the shown ad is dismissed or fails
            callback = object : NativeAdCallback() {
                override fun onLoaded() {

                }

                override fun onClosed() {
                    onFinish()
                    callback = null
                }

                override fun onFailed(msg: String?, errCode: Int?) {
                    onFinish()
                    callback = null
                }
            }
        } else {
            onFinish()
        }
    }

}
