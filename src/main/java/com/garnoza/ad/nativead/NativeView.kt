/*
 * Shows a native ad inside this frame layout and keeps retrying until an ad is ready. When this
 * view or an ancestor becomes visible, onVisibilityChanged starts a job that waits for the
 * previous job to end and then runs showNative off the main thread. showNative either inflates a
 * ready TopOn ad or loads the ad and tries again one second later through delayRefreshAd. Hiding
 * or detaching the view cancels the pending job.
 */
package com.garnoza.ad.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.anythink.nativead.api.NativeAd
import com.garnoza.ad.R
import com.garnoza.ad.topon.nativead.TopOnAdView
import com.garnoza.ad.topon.nativead.TopOnNativeAd
import com.garnoza.ad.util.NativeAdUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.AdGlobalSwitch
import kotlin.coroutines.CoroutineContext

class NativeView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet),
    CoroutineScope {
    var refreshInterval = DEFAULT_VALUE
    var lastTimeRefreshTime = DEFAULT_VALUE.toLong()


    /**
     * 父布局
     */
    var parentView: View? = null

    /**
     * 开始延迟刷新任务
     */
    var delayRefreshJob: Job? = null

    /**
     * 刷新状态
     */
    private var refreshing = false

    /**
     * ID类型
     */
    var adIdType = -1

    /**
     * 可见性状态
     */
    private var visibleState = true

    /**
     * 布局类型
     */
    var adLayoutType = DEFAULT_VALUE

    /**
     * Reads the layout type and id type from XML attributes; missing attributes fall back to 0 and
     * -1.
     */
    init {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.NativeView, 0, 0)
        adLayoutType = ta.getInt(R.styleable.NativeView_ad_layout_type, DEFAULT_VALUE)
        adIdType = ta.getInt(R.styleable.NativeView_ad_id_type, -1)
        ta.recycle()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * MainScope gives a supervisor job on the main dispatcher, so launch starts on the main thread
     * and one failed child does not cancel the others.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext

    /**
     * Waits one second, then calls notifyResult only if the coroutine is still active and the view
     * is still shown; every other exit clears refreshing so a later showNative can run. Because
     * interval is fixed at 1000, notifyResult always receives true.
     */
    suspend fun delayRefreshAd(notifyResult: suspend (Boolean) -> Unit) {
        val interval = 1000L
        try {
            delay(interval)
        } catch (e: CancellationException) {
            // A cancelled wait releases the lock before it ends the coroutine.
            refreshing = false
            throw e
        }
        // 协程取消    或者    不可见的
        if (!isActive || !isShown) {
            refreshing = false
            return
        }
        notifyResult(interval > 0L)
    }

    /**
     * Runs on the main thread because it changes the view tree: old content is removed, the layout
     * is inflated into this view, and the ad is bound to its view_ad_layout child.
     */
    suspend fun inflateTopOnNativeAd(nativeAd: NativeAd) {
        withContext(Dispatchers.Main) {
            visibility = VISIBLE
            removeAllViews()
            parentView = LayoutInflater.from(context).inflate(
                R.layout.ad_view_native_layout, this@NativeView
            )
            parentView?.findViewById<TopOnAdView>(R.id.view_ad_layout)
                ?.setNativeAd(nativeAd)
        }
    }


    /**
     * The refreshing flag acts as a lock: it is set before the ad is fetched and cleared once the
     * ad is found ready or the retry chain ends.
     */
    suspend fun showNative() {
        // 应用广告切换为关闭,则移除所有view
        if (!AdGlobalSwitch.enabled) {
            withContext(Dispatchers.Main) {
                // 移除所有
                removeAllViews()
                visibility = GONE
            }
            return
        }
        // 广告刷新暂时锁定
        if (refreshing) return
        // 设置刷新中
        refreshing = true
        // 获取原生广告
        val baseAd = NativeAdUtil.getNativeAd() ?: return
        var notifyTracking = false
        if (baseAd is TopOnNativeAd) {
            val nativeAd = baseAd.nativeAd
            // Binding needs a non-null ad that is ready while the view is shown; otherwise the ad
            // is only loaded below.
            if (nativeAd != null && isShown && baseAd.isAdReady()) {
                notifyTracking = true
                inflateTopOnNativeAd(nativeAd)
            }
        }
        // Example: if the ad is not ready, loadAd is called, the code waits one second, and
        // showNative runs again if the view is still visible, repeating until the ad is ready or
        // the view is hidden.
        if (!(notifyTracking || baseAd.isAdReady())) {
            baseAd.loadAd()
            // The callback clears the lock before recursing; otherwise the nested showNative would
            // stop at the refreshing check.
            delayRefreshAd { canShow ->
                refreshing = false
                if (visibleState && canShow) {
                    showNative()
                }
            }
        } else {
            refreshing = false
        }
    }


    /**
     * Clearing the lock and cancelling the pending job lets a later attach start a fresh refresh.
     */
    override fun onDetachedFromWindow() {
        // 从window中分离
        refreshing = false
        delayRefreshJob?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visibleState = visibility == VISIBLE
        // This fires for changes on this view or any ancestor. isShown checks the whole chain. The
        // previous job is cancelled, and the next waits until it has ended and released its lock,
        // so only one refresh runs at a time.
        if (visibleState && isShown) {
            val previous = delayRefreshJob
            previous?.cancel()
            delayRefreshJob = launch {
                // NonCancellable keeps this wait going even if the new job is cancelled meanwhile,
                // so it still waits for the previous job to release its lock.
                withContext(NonCancellable) { previous?.join() }
                // showNative runs on the IO dispatcher; its view changes switch back to the main
                // thread.
                withContext(Dispatchers.IO) { showNative() }
            }
        } else {
            delayRefreshJob?.cancel()
        }
    }
}
