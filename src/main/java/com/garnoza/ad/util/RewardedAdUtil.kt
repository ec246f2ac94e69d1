/*
 * Keeps one shared rewarded ad in cachedAd, creating it on first request and reapplying its id on
 * every later request, while setRewardedAd can replace or clear it. loadAd starts loading, then on
 * the activity's lifecycle scope polls readiness with waitAdLoadSuccess, and either shows the ad
 * through showAd or reports false and may show a toast. showAd hands its outcome to the caller
 * only while the activity is at least resumed.
 */
package com.garnoza.ad.util

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import app.rewardvideo.RewardVideoAdapter
import com.blankj.utilcode.util.ToastUtils
import com.my.base.BaseApp
import com.garnoza.ad.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adbase.RewardedAdBase
import pe.AdGlobalSwitch

object RewardedAdUtil {

    private var cachedAd: RewardedAdBase? = null

    fun setRewardedAd(ad: RewardedAdBase?) {
        cachedAd = ad
    }

    fun init() {
    }

    fun createAd(adId: String): RewardedAdBase {
        return RewardVideoAdapter(adId)
    }

    fun getRewardedAd(): RewardedAdBase? {
        val adId = "n6771f83d9b7d2"
        // Every call goes through useOrCreateAd, so the id is set again on the cached ad even when
        // it already exists.
        useOrCreateAd(cachedAd, adId) { cachedAd = it }
        return cachedAd
    }

    /**
     * A new ad is built only when given null; otherwise the passed ad gets the id and is reused,
     * so block always receives a non-null ad.
     */
    fun useOrCreateAd(ad: RewardedAdBase?, adId: String, block: (RewardedAdBase) -> Unit) {
        if (ad == null) {
            val newAd = createAd(adId)
            block(newAd)
        } else {
            ad.setAdId(adId)
            block(ad)
        }
    }

    fun loadAd(
        activity: Activity? = null,
        isShowToast: Boolean? = true,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        val ad = getRewardedAd()
        // The ad starts loading before the early returns, so a call without an activity or
        // callback still preloads it.
        ad?.load()
        activity ?: return
        onResult ?: return
        // The cast throws ClassCastException if the activity is not a LifecycleOwner.
        val lifecycleOwner = activity as LifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            waitAdLoadSuccess { isLoad ->
                if (isLoad) {
                    showAd(activity) {
                        onResult.invoke(it)
                    }
                } else {
                    onResult.invoke(false)
                    if (isShowToast == true) {
                        ToastUtils.showShort(BaseApp.CONTEXT.getString(R.string.toast_ad_load_fail))
                    }
                }
            }
        }
    }


    fun showAd(activity: Activity?, block: (Boolean) -> Unit) {
        if (activity == null) {
            block(false)
            return
        }
        getRewardedAd()?.show(activity) {
            val lifecycleOwner = activity as LifecycleOwner
            lifecycleOwner.lifecycleScope.launch {
                // The show result waits here until the lifecycle reaches RESUMED.
                lifecycleOwner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                    block(it)
                }
            }
        }
    }

    suspend fun waitAdLoadSuccess(block: (Boolean) -> Unit) {
        withContext(Dispatchers.Default) {
            // When AdGlobalSwitch.enabled is false the condition counts as met, so the wait
            // shortens and block receives true.
            val loadCondition = {
                AdGlobalSwitch.enabled.not() || getRewardedAd()?.isReady() == true
            }
            // Always runs 80 rounds; once the ad is ready the delay drops to 1 ms
            var loadInterval = 100L
            // An ad that never becomes ready makes this wait about 80 × 100 ms = 8 s; an ad ready
            // from the start takes about 80 ms.
            repeat(80) {
                if (loadCondition()) {
                    loadInterval = 1L
                }
                delay(loadInterval)
            }
            withContext(Dispatchers.Main) {
                // Readiness is checked once more after the last delay, and the result is delivered
                // on the main thread.
                block(loadCondition())
            }
        }
    }
}
