/*
 * Hosts a TopOn banner and loads it once the view is both visible and actually shown, while the
 * global ad switch is on. A visibility change calls loadIfNeeded, which builds a new ATBannerView
 * in loadBannerAd, attaches listeners, sizes and adds it, then requests the ad. The SDK callbacks
 * write loadSuccess and loadFinish, which loadIfNeeded reads to decide whether another request may
 * start. Detaching from the window destroys the banner and resets both flags, so the next showing
 * loads again.
 */
package com.garnoza.ad.topon.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener
import com.anythink.core.api.AdError
import com.my.base.R
import com.garnoza.ad.util.AdConfig
import pe.AdGlobalSwitch
import ue.AdRevenueReporter

class TopOnBannerAdView(var mContext: Context, attributeSet: AttributeSet?) :
    FrameLayout(mContext, attributeSet) {

    /**
     * Replaced on every loadBannerAd call, where the earlier instance is only unhooked from its
     * banner listener; only the current instance is destroyed on detach.
     */
    var mBannerView: ATBannerView? = null

    private var visible = false
    var loadSuccess = false
    var loadFinish = false

    private var enabled: Boolean = false

    init {
        enabled = true
        // Starting with loadFinish true lets the first visible, shown state pass the guard in
        // loadIfNeeded and start a request.
        loadFinish = true
    }

    fun loadBannerAd() {
        visibility = View.VISIBLE
        // Clears the previous banner so this view holds only the one created below.
        removeAllViews()

        // Unhooking the old banner keeps its late load or fail callbacks from overwriting the
        // flags that now track the new request.
        mBannerView?.setBannerAdListener(null)

        mBannerView = ATBannerView(context)
        mBannerView?.setPlacementId(AdConfig.getAppKey())
        mBannerView?.setAdRevenueListener(object : ATAdRevenueListener {
            override fun onAdRevenuePaid(info: ATAdInfo?) {
                // A paid revenue event also clears the in-flight guard; revenue is reported only
                // when the SDK passes ad info.
                loadFinish = true
                if (info != null) {
                    AdRevenueReporter.report(
                        "TopOn Banner",
                        info.getNetworkName(),
                        info.getPublisherRevenue(),
                        info.getCurrency()
                    )
                }
            }
        })
        mBannerView?.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                loadFinish = true
                loadSuccess = true
            }

            override fun onBannerFailed(error: AdError?) {
                loadFinish = true
                loadSuccess = false
            }

            override fun onBannerClicked(info: ATAdInfo?) {

            }

            override fun onBannerShow(info: ATAdInfo?) {
                loadFinish = true
                loadSuccess = true
            }

            override fun onBannerClose(info: ATAdInfo?) {
                // Closing removes the banner from its parent, which is this FrameLayout, but
                // leaves loadSuccess set, so no new load starts until a detach resets it.
                if (mBannerView != null) {
                    if (mBannerView?.getParent() != null) {
                        (mBannerView?.getParent() as FrameLayout).removeView(mBannerView)
                    }
                }
            }

            override fun onBannerAutoRefreshed(info: ATAdInfo?) {

            }

            override fun onBannerAutoRefreshFail(error: AdError?) {

            }
        })

        val bannerHeight =
            resources.getDimensionPixelSize(R.dimen.dp_50)

        // Full width and dp_50 tall, with a white background behind the creative.
        mBannerView?.setLayoutParams(
            FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                bannerHeight
            )
        )
        mBannerView?.setBackgroundColor(getResources().getColor(R.color.white))
        addView(mBannerView)

        // The request goes out last, after both listeners are set and the banner is attached.
        mBannerView?.loadAd()
    }

    /**
     * loadFinish acts as an in-flight guard. It is cleared before a request and set again by the
     * load, fail, show or revenue callbacks, so only one load starts until one of them fires.
     * After a success nothing reloads until a detach destroys the banner.
     */
    fun loadIfNeeded() {
        if (loadSuccess)
            return
        if (loadFinish) {
            loadFinish = false
            loadBannerAd()
        }
    }

    override fun onDetachedFromWindow() {
        mBannerView?.destroy()
        // The destroyed banner is loaded anew once the view is shown again.
        loadSuccess = false
        loadFinish = true
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // With ads switched off the view hides itself and never reaches the load.
        if (!AdGlobalSwitch.enabled) {
            setVisibility(GONE)
            return
        }
        visible = visibility == VISIBLE

        if (visible) {
            // The visibility argument may describe an ancestor; isShown also requires this view
            // and every ancestor to be visible and attached, so loading waits for a real on-screen
            // state.
            if (isShown) {
                loadIfNeeded()
            }
        }
    }
}
