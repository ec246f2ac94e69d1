/*
 * Holds a foreground flag and a set of listeners, and notifies the listeners each time
 * onAppForeground is called. Going to the background only clears the flag.
 */
package com.my.common.base

/**
 * Keeps the open screens and tells them when the app returns to the foreground.
 */
class ActivityRegistry private constructor() {

    interface ForegroundListener {
        fun onAppForeground()
    }

    /**
     * The set keeps insertion order and ignores duplicates, so a listener added twice is called
     * once.
     */
    private val listeners = LinkedHashSet<ForegroundListener>()

    var isForeground = false
        private set

    fun addListener(listener: ForegroundListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ForegroundListener) {
        listeners.remove(listener)
    }

    fun onAppForeground() {
        isForeground = true
        // Iterating over a copy lets a listener remove itself during the callback.
        listeners.toList().forEach { it.onAppForeground() }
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
