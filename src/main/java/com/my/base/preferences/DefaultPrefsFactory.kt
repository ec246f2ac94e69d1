/*
 * Function object that returns the app's default SharedPreferences, so lazy can defer that lookup.
 */
package com.my.base.preferences

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.my.base.BaseApp

internal object DefaultPrefsFactory : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(BaseApp.CONTEXT)
    }
}
