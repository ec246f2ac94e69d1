package adbase

/**
 * What an ad tells its user: loaded, closed after showing, or failed.
 */
abstract class NativeAdCallback {
    open fun onLoaded() {}

    open fun onClosed() {}

    open fun onFailed(msg: String?, errCode: Int?) {}
}
