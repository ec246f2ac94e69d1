/*
 * Draws a single line of text styled by a SliderTextStyle, handing the text to a TextPainter that
 * centers it within this drawable's bounds. setText updates the painter and redraws. Alpha and
 * color filters are ignored, so the color always comes from the style.
 */
package app.text

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.abs
import slider.SliderTextStyle

class TextDrawable(private val textStyle: SliderTextStyle) : Drawable() {
    private var painter = TextPainter(textStyle)
    private val bounds = RectF()

    val offsetY: Int
        get() = textStyle.offsetY.toInt()

    val textSize: Int
        get() = textStyle.fontSize.toInt()

    fun setText(text: String) {
        painter.setText(text)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // The integer bounds are copied into a float rect so the center can fall on a half pixel,
        // e.g. bounds 0..101 give centerX 50.5.
        bounds.set(getBounds())
        painter.draw(canvas, bounds.centerX(), bounds.centerY())
    }

    override fun setAlpha(alpha: Int) {
        // no-op
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // no-op
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        // With fontSize 24 and offsetY -6, the height is 24 + 6 = 30.
        return  (textStyle.fontSize + abs(textStyle.offsetY)).toInt()
    }

    override fun getIntrinsicWidth(): Int {
        // The width comes from the bounds last copied in draw, so before the first draw it is 0
        // and only abs(offsetX) is returned.
        val fontBounds = bounds.width()
        return (fontBounds + abs(textStyle.offsetX)).toInt()
    }
}
