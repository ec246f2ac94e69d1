/*
 * Keeps one Paint configured from the style and caches measurements of the current text so drawing
 * can center it on a given point. setText must run before draw, or nothing is drawn.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import slider.SliderTextStyle

class TextPainter(private val textStyle: SliderTextStyle) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var text: String? = null
    private var halfWidth: Float = 0f
    private var halfHeight: Float = 0f
    private val bounds = Rect()

    init {
        paint.textSize = textStyle.fontSize
        paint.color = textStyle.textColor
        paint.typeface = textStyle.fontWeight
        paint.style = Paint.Style.FILL
    }

    fun getText(): String? {
        return text
    }

    fun setText(text: String?) {
        this.text = text
        paint.getTextBounds(text, 0, text?.length ?: 0, bounds)
        // measureText gives the advance width, so an 80-pixel string yields halfWidth 40, moving
        // the start left to center it.
        this.halfWidth = paint.measureText(this.text) / 2f
        // The height comes from the tight ink bounds, not font metrics, so the vertical centering
        // follows the actual glyphs.
        this.halfHeight = bounds.height() / 2f
    }

    fun draw(canvas: Canvas, centerX: Float, centerY: Float) {
        text?.let {
            // The y value is the baseline: with centerY 50, an ink height of 20 and offsetY 0,
            // text is drawn at 60, centering the glyphs.
            canvas.drawText(
                it,
                centerX - halfWidth + textStyle.offsetX,
                centerY + halfHeight + textStyle.offsetY,
                paint
            )
        }
    }
}
