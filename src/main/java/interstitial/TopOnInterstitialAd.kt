/*
 * Wraps one SDK interstitial object, which is created on the first load and reused. show stores
 * the caller's block, which hears true when the ad closes; closing also starts loading the next
 * ad. When the global switch is off or no ad is ready, show answers false at once and starts a
 * load.
 */
package interstitial

import adbase.InterstitialAd
import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.my.base.BaseApp
import pe.AdGlobalSwitch

/**
 * The interstitial ad through the TopOn SDK; show reports true once the ad has closed.
 */
class TopOnInterstitialAd(adId: String) : InterstitialAd(adId) {
    private var ad: ATInterstitial? = null
    private var onClose: ((Boolean) -> Unit)? = null

    override fun isLoaded(): Boolean = AdGlobalSwitch.enabled && ad?.isAdReady == true

    override fun load() {
        // Load failures are ignored, so a later show simply answers false.
        if (!AdGlobalSwitch.enabled || isLoaded()) return
        val interstitial = ad ?: ATInterstitial(BaseApp.CONTEXT, adId).also { ad = it }
        interstitial.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {}

            override fun onInterstitialAdLoadFail(error: AdError?) {}

            override fun onInterstitialAdShow(info: ATAdInfo?) {}

            override fun onInterstitialAdClose(info: ATAdInfo?) {
                onClose?.invoke(true)
                onClose = null
                load()
            }
        })
        interstitial.load()
    }

    override fun cancel() {
        // Clearing the block means a later close reports to no one.
        onClose = null
    }

    override fun show(activity: Activity, block: (Boolean) -> Unit) {
        if (!isLoaded()) {
            block(false)
            load()
            return
        }
        onClose = block
        ad?.show(activity)
    }
}
