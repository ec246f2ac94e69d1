package toast

import android.util.Log

/**
 * Error and debug messages of the app: each goes to the log and to the registered callback,
 * which decides whether it reaches the screen.
 */
object ErrorToast {
    private const val TAG = "ErrorToast"
    private const val CODE_MESSAGE = 0
    private const val CODE_ERROR = -1
    private var callback: ErrorCallback? = null

    @JvmStatic
    fun register(callback: ErrorCallback) {
        this.callback = callback
    }

    @JvmStatic
    fun show(message: String?) = showMessage(message)

    @JvmStatic
    fun showMessage(message: String?): Boolean {
        Log.d(TAG, message.toString())
        return callback?.onError(CODE_MESSAGE, message) ?: false
    }

    @JvmStatic
    fun showError(message: String?): Boolean {
        Log.e(TAG, message.toString())
        return callback?.onError(CODE_ERROR, message) ?: false
    }
}
