package com.chartboost.sdk.impl

/**
 * Counts the stored configurations that could not be parsed.
 */
object ConfigRepository {
    var parseErrors = 0
        private set

    fun onConfigParseError() {
        parseErrors++
    }
}
