/*
 * Builds four sans-serif typefaces on the first call and caches them in fontSet. Later calls
 * return the cached set.
 */
package com.yandex.mobile.ads.impl

import android.content.Context
import android.graphics.Typeface

/**
 * The typefaces of the ad views: the system's sans-serif family in four weights.
 */
internal object FontSetProvider {
    class FontSet(
        val lightTypeface: Typeface?,
        val regularTypeface: Typeface?,
        val mediumTypeface: Typeface?,
        val boldTypeface: Typeface?,
    )

    private var fontSet: FontSet? = null

    /**
     * The context is not used. The result is never null despite the nullable type, since the
     * fallback always builds a set.
     */
    fun getFontSet(context: Context): FontSet? = fontSet ?: FontSet(
        Typeface.create("sans-serif-light", Typeface.NORMAL),
        Typeface.create("sans-serif", Typeface.NORMAL),
        Typeface.create("sans-serif-medium", Typeface.NORMAL),
        Typeface.create("sans-serif", Typeface.BOLD),
    ).also { fontSet = it }
}
