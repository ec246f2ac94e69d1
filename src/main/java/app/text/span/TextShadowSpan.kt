/*
 * Draws a shadow under spanned text from fixed parameters; it changes only drawing, not
 * measurement.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * Span 文字阴影
 */
class TextShadowSpan(private val shadow: ShadowParams) : CharacterStyle() {

    override fun updateDrawState(tp: TextPaint?) {
        // A null paint is ignored; the arguments go in the order radius, dx, dy, color.
        tp?.setShadowLayer(shadow.radius, shadow.offsetX, shadow.offsetY, shadow.color)
    }

    data class ShadowParams(val offsetX: Float,
                            val offsetY: Float,
                            val radius: Float,
                            val color: Int)
}
