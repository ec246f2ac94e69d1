/*
 * Supplies four typeface weights for a context, reading the matching field from the font set
 * returned by FontSetProvider on every property access.
 */
package com.yandex.mobile.ads.impl

import android.content.Context
import android.graphics.Typeface


internal class ContextTypefaceProvider(private val context: Context) : jc.TypefaceProvider {

    /**
     * Medium, regular and light give null when getFontSet returns null or the font set has null
     * for that weight.
     */
    override val medium: Typeface?
        get() = FontSetProvider.getFontSet(context)?.mediumTypeface
    override val regular: Typeface?
        get() = FontSetProvider.getFontSet(context)?.regularTypeface
    override val light: Typeface?
        get() = FontSetProvider.getFontSet(context)?.lightTypeface
    // Only bold falls back to the system default.
    override val bold: Typeface?
        get() = FontSetProvider.getFontSet(context)?.boldTypeface ?: Typeface.DEFAULT_BOLD
}
