package adbase

import android.app.Activity

/**
 * A full-screen ad between screens: show reports whether it was shown.
 */
abstract class InterstitialAd(var adId: String) {
    fun updateAdId(adId: String) {
        this.adId = adId
    }

    abstract fun isLoaded(): Boolean

    abstract fun load()

    abstract fun show(activity: Activity, block: (Boolean) -> Unit)

    /** Drops a pending show: its block is not called. */
    abstract fun cancel()
}
