package adbase

import android.app.Activity

/**
 * A rewarded ad: show reports true when it was watched to its close.
 */
abstract class RewardedAdBase {
    var callback: NativeAdCallback? = null

    abstract fun getAdId(): String

    abstract fun setAdId(id: String)

    abstract fun canRequest(): Boolean

    abstract fun setCanRequest(canRequest: Boolean)

    abstract fun isReady(): Boolean

    abstract fun load(activity: Activity? = null)

    abstract fun show(activity: Activity?, block: (Boolean) -> Unit)
}
