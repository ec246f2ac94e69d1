/*
 * Replaces a text range with a rounded box sized to that text at the span's own text size, padded
 * by a quarter of that size on each side. The box spans the line's full height from top to bottom.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text at textSize (px) on a rounded block of backgroundColor.
 */
class BackgroundSpan(private val textSize: Int, private val backgroundColor: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // A copy of the paint leaves the shared paint's size untouched. Size 40 pads 10 px per
        // side, so 60 px of text measures 80.
        val textPaint = Paint(paint).also { it.textSize = textSize.toFloat() }
        return (textPaint.measureText(text, start, end) + 2 * padding(textPaint)).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textPaint = Paint(paint).also { it.textSize = textSize.toFloat() }
        val width = textPaint.measureText(text, start, end) + 2 * padding(textPaint)
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = backgroundColor }
        val rect = RectF(x, top.toFloat(), x + width, bottom.toFloat())
        // The corner radius is a quarter of the line height, so 12 px for a 48 px line.
        canvas.drawRoundRect(rect, rect.height() / 4, rect.height() / 4, bgPaint)
        canvas.drawText(text, start, end, x + padding(textPaint), y.toFloat(), textPaint)
    }

    private fun padding(paint: Paint) = paint.textSize / 4
}
