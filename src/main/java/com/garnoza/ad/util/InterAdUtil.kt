/*
 * Caches one interstitial ad, creating it on first use, and drives loading and showing it. loadAd
 * preloads it, then waits on the activity's lifecycle scope in waitAdLoadSuccess until the ad is
 * ready or time runs out. The result then goes through showAd, so the caller's callback runs only
 * once the activity is resumed.
 */
package com.garnoza.ad.util

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.blankj.utilcode.util.ToastUtils
import com.my.base.BaseApp
import com.garnoza.ad.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adbase.InterstitialAd
import pe.AdGlobalSwitch
import interstitial.TopOnInterstitialAd

object InterAdUtil {

    private var interstitialAd: InterstitialAd? = null

    var currentAdId = ""

    fun initialize() {
    }

    /**
     * This never returns null. withInterstitialAd calls its block in both branches, so the field
     * ends up holding either the existing ad with its id refreshed or a newly created one.
     */
    fun getInterstitialAd(): InterstitialAd? {
        withInterstitialAd(interstitialAd, "YOUR_INTER_PLACEMENT_ID") {
            interstitialAd = it
        }
        return interstitialAd
    }

    fun createInterstitialAd(adId: String): InterstitialAd {
        return TopOnInterstitialAd(adId)
    }

    fun withInterstitialAd(interstitial: InterstitialAd?, adId: String, block: (InterstitialAd) -> Unit) {
        interstitial?.apply {
            updateAdId(adId)
            block(this)
        } ?: block(createInterstitialAd(adId))
    }

    /**
     * The wait and show happen only when both activity and function are given; otherwise this is
     * just a preload. The activity must be a LifecycleOwner, or the cast throws.
     */
    fun loadAd(activity: Activity? = null, isShowToast: Boolean? = true, function: ((Boolean) -> Unit)? = null) {
        getInterstitialAd()?.load()//预加载
        activity?.let {
            function?.let { function ->
                (activity as LifecycleOwner).lifecycleScope.launch {
                    waitAdLoadSuccess {
                        if (it) {
                            showAd(activity) {
                                function.invoke(it)
                            }
                        } else {
                            function.invoke(false)
                            if(isShowToast == true){
                                ToastUtils.showShort(BaseApp.CONTEXT.getString(R.string.toast_ad_load_fail))
                            }
                        }
                    }
                }
            }
        }
    }

    fun setInterstitialAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    fun showAd(activity: Activity?, block: (Boolean) -> Unit) {
        if (activity != null) {
            getInterstitialAd()?.show(activity) {
                (activity as LifecycleOwner).apply {
                    lifecycleScope.launch {
                        // Holds the result until the activity is at least RESUMED, so the callback
                        // does not run while the activity is in the background.
                        withStateAtLeast(Lifecycle.State.RESUMED) {
                            block(it)
                        }
                    }
                }
            }
        } else {
            block(false)
        }
    }

    suspend fun waitAdLoadSuccess(block: (Boolean) -> Unit) {
        //循环检测去控制加载成功性
        withContext(Dispatchers.IO) {
            // ready when ads are switched off or the ad has loaded
            val checkBlock: () -> Boolean = {
                !AdGlobalSwitch.enabled || getInterstitialAd()?.isLoaded() == true
            }
            // Polls 80 times at 100 ms, about 8 s at most. Once the ad is ready, the remaining
            // polls drop to 1 ms, so readiness after 2 s (20 polls) ends about 60 ms later.
            var delayTime = 100L
            (0..79).forEach {
                if (checkBlock()) {
                    delayTime = 1L
                }
                delay(delayTime)
            }
            // The result comes from this final check, and the callback runs on the main thread.
            withContext(Dispatchers.Main) { block(checkBlock()) }
        }
    }

}
