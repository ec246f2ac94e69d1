package rh

/**
 * The platform hooks of the oldest JVM: suppressed exceptions are not kept.
 */
open class PlatformImplementations {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {}

    open fun getSuppressed(exception: Throwable): List<Throwable> = emptyList()
}
