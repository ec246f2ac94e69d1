/*
 * Stand-in for the typeface provider interface of the Yandex DivKit SDK, which is not served:
 * only the members the app's code reads.
 */
package jc

import android.graphics.Typeface

interface TypefaceProvider {
    val light: Typeface?
    val regular: Typeface?
    val medium: Typeface?
    val bold: Typeface?
}
