package com.chartboost.sdk.impl

import android.content.SharedPreferences

/**
 * Where the stored configuration is read from.
 */
interface ConfigSource {
    fun getSharedPreferences(): SharedPreferences
}
