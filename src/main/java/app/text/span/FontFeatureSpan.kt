/*
 * Applies one font feature settings string to the paint for both measuring and drawing, so
 * measured widths match what is rendered.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 字体属性 Span
 */
class FontFeatureSpan(val fontFeatureSettings: String): MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = fontFeatureSettings
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = fontFeatureSettings
    }

}
