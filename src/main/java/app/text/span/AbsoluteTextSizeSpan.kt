/*
 * Sets the paint's text size from a pixel value, and measuring and drawing both apply it the same
 * way.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.ParagraphStyle
import androidx.annotation.IntRange
import androidx.annotation.Px

/**
 * 自定义 文字大小
 */
class AbsoluteTextSizeSpan(
    /** 绝对文字大小, 单位是像素 **/
    @Px
    val textSize: Int,
    @IntRange(from = 0)
    @Px
    val unit: Int = 0) : MetricAffectingSpan(), ParagraphStyle {

    override fun updateDrawState(paint: TextPaint) {
        // Drawing reuses the measuring logic so both passes see the same metrics.
        updateMeasureState(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (unit == 0) {
            paint.textSize = textSize.toFloat()
        } else {
            // With a nonzero unit, the paint keeps its own size and the glyphs are stretched
            // sideways instead; for example, textSize 30 on a 20px paint gives a scaleX of 1.5.
            paint.textScaleX = textSize.toFloat() / paint.textSize
        }
    }

}
