package adbase

/**
 * An ad loaded ahead of time and shown inside the app's own views (native).
 */
abstract class BaseAd {
    var callback: NativeAdCallback? = null

    abstract fun getAdId(): String

    abstract fun setAdId(adId: String)

    abstract fun isLoadable(): Boolean

    abstract fun setLoadable(canLoad: Boolean)

    abstract fun isAdReady(): Boolean

    abstract fun loadAd()

    abstract fun release()

    fun updateAdId(adId: String) = setAdId(adId)
}
