/*
 * Wraps one lazily created TopOn rewarded video ad behind the RewardedAdBase contract. load()
 * builds the ad on first use and attaches one listener for its whole lifetime. That listener
 * forwards events to the inherited callback field. canRequest stays false while a load is in
 * flight and returns to true on load, load failure, play failure or close. show() starts playback
 * and installs a ShowCallback that turns close or play failure into the caller's boolean result.
 */
package app.rewardvideo

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.my.base.BaseApp
import adbase.NativeAdCallback
import adbase.RewardedAdBase
import pe.AdGlobalSwitch
import ue.AdRevenueReporter

/**
 * 奖励视频广告适配器。
 */
class RewardVideoAdapter(private var adId: String) : RewardedAdBase() {

    /**
     * Turns playback events into the show caller's result: close gives true and play failure gives
     * false. Each clears adapter.callback so later preload events no longer reach this caller.
     */
    private class ShowCallback(
        private val block: (Boolean) -> Unit,
        private val adapter: RewardVideoAdapter
    ) : NativeAdCallback() {
        /**
         * Does nothing, because the preload started at play start can finish while this ad is
         * still on screen.
         */
        override fun onLoaded() {
        }
        override fun onClosed() {
            block(true)
            adapter.callback = null
        }

        override fun onFailed(msg: String?, errCode: Int?) {
            block(false)
            adapter.callback = null
            // Starts a fresh load after the failure, so a later show has an ad to play.
            adapter.load()
        }
    }

    private var ad: ATRewardVideoAd? = null
    override fun getAdId(): String = adId

    /**
     * Acts as an in-flight guard: false from the start of a request until a load, failure or close
     * event arrives.
     */
    private var canRequest = true
    override fun canRequest(): Boolean = canRequest

    /**
     * Reports not ready while the global switch is off, even if an ad is loaded.
     */
    override fun isReady(): Boolean =
        AdGlobalSwitch.enabled && ad != null && ad?.isAdReady == true

    override fun setAdId(id: String) {
        adId = id
    }

    override fun setCanRequest(canRequest: Boolean) {
        this.canRequest = canRequest
    }

    override fun load(activity: Activity?) {
        if (!AdGlobalSwitch.enabled) {
            return
        }
        // Returns early in three cases: the switch is off, an ad is ready, or a request is already
        // running. Only then is the guard claimed.
        if (isReady()) return
        if (!canRequest) {
            return
        }
        canRequest = false
        // The ad object and its listener are created once, using the adId current at that moment,
        // and are reused for every later load.
        if (ad == null) {
            ad = ATRewardVideoAd(
                BaseApp.CONTEXT, adId
            ).apply {
                setAdRevenueListener(RevenueListener())
            }
            ad?.setAdListener(object : ATRewardVideoListener {
                override fun onRewardedVideoAdLoaded() {
                    canRequest = true
                    callback?.onLoaded()
                }

                override fun onRewardedVideoAdFailed(error: AdError?) {
                    canRequest = true
                    // A show's callback waits for its ad to close; the preload failing meanwhile is
                    // not its failure.
                    if (callback !is ShowCallback) callback?.onFailed(msg = error?.fullErrorInfo, errCode = error?.code?.toInt())
                }

                override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
                    // Preloads the next ad as soon as playback begins.
                    ad?.load()
                }

                override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {}

                override fun onRewardedVideoAdPlayFailed(error: AdError?, entity: ATAdInfo?) {
                    canRequest = true
                    callback?.onFailed(
                        msg = error?.fullErrorInfo,
                        errCode = error?.code?.toInt()
                    )
                }

                override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
                    callback?.onClosed()
                    canRequest = true
                }

                override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {}

                override fun onReward(entity: ATAdInfo?) {}
            })
        }
        ad?.apply {
            if (!this.isAdReady) {
                // Claims the guard again just before the SDK load call.
                canRequest = false
                this.load()
            } else {
                callback?.onLoaded()
            }
        }
    }

    override fun show(activity: Activity?, block: (Boolean) -> Unit) {
        // Without an activity or a ready ad, the caller still gets an answer at once. With the
        // switch off it gets true, treated as watched. With the switch on but nothing loaded it
        // gets false, and a load is started.
        if (activity == null || !isReady()) {
            block.invoke(!AdGlobalSwitch.enabled)
            if (!isReady()) {
                load()
            }
            return
        }

        ad?.show(activity)
        // Installed after show, so the listener's close or play-failure event reaches this
        // caller's block.
        callback = ShowCallback(block, this)
    }

    class RevenueListener : ATAdRevenueListener {
        override fun onAdRevenuePaid(info: ATAdInfo?) {
            // A null info skips the report. Otherwise the network, publisher revenue and currency
            // are passed on under the "TopOn Reward" label.
            info?.let {
                AdRevenueReporter.report(
                    "TopOn Reward",
                    it.networkName,
                    it.publisherRevenue,
                    it.currency
                )
            }
        }

    }
}
