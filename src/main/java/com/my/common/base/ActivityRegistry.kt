package com.my.common.base

/**
 * Keeps the screens that care about the user agreement and tells them when the app returns to
 * the foreground.
 */
class ActivityRegistry private constructor() {

    interface AgreementListener {
        fun onAgreementAccepted()
        fun checkAgreement()
    }

    private val listeners = LinkedHashSet<AgreementListener>()

    var isForeground = false
        private set

    fun addListener(listener: AgreementListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AgreementListener) {
        listeners.remove(listener)
    }

    fun onAppForeground() {
        isForeground = true
        listeners.toList().forEach { it.checkAgreement() }
    }

    fun onAppBackground() {
        isForeground = false
    }

    companion object {
        private val INSTANCE by lazy { ActivityRegistry() }

        @JvmStatic
        fun getInstance(): ActivityRegistry = INSTANCE
    }
}
