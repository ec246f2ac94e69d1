package toast

/**
 * Receives the messages given to ErrorToast; returns true when it has shown the message itself.
 */
abstract class ErrorCallback {
    abstract fun onError(exceptionCode: Int, message: String?): Boolean
}
