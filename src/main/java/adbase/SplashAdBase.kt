package adbase

import android.app.Activity
import android.view.ViewGroup

/**
 * An ad shown full screen in a container (splash / app open).
 */
abstract class SplashAdBase {
    abstract var adId: String
    abstract val isLoadAllowed: Boolean
    abstract val isReady: Boolean
    var callback: NativeAdCallback? = null

    abstract fun setLoadAllowed(allowed: Boolean)

    abstract fun load(activity: Activity? = null)

    abstract fun show(activity: Activity?, container: ViewGroup?, onFinish: () -> Unit)
}
