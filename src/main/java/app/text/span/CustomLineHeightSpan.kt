/*
 * Adjusts line metrics for a range of text: lines lying inside the range get a fixed height, and
 * the line where the range starts gets extra top padding. chooseHeight is called line by line. The
 * span saves the metrics on its first line and restores them on each later line, so every line
 * starts from the same metrics rather than the previous line's adjusted ones. insideSpan and the
 * saved values are state shared across calls, and insideSpan is cleared once a line containing a
 * newline is seen.
 */
package app.text.span

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan
import androidx.annotation.Px
import kotlin.math.roundToInt

/**
 * 自定义 行高
 */
class CustomLineHeightSpan(
    /** 段落顶部填充 **/
    @Px
    private val padTop: Int,
    /** 固定行高 **/
    @Px
    private val fixedHeight: Int,
    @Px
    private val fallbackHeight: Int = 0) : LineHeightSpan {

    /**
     * True from the first line at or after the span start until a line with a newline; it decides
     * whether metrics are saved or restored.
     */
    private var insideSpan = false

    /**
     * These stay at -1 only until the first save; restoreMetrics runs only after saveMetrics has
     * set them, because insideSpan becomes true together with the save.
     */
    private var savedTop = -1
    private var savedAscent = -1
    private var savedDescent = -1
    private var savedBottom = -1

    private fun saveMetrics(fm: Paint.FontMetricsInt) {
        savedTop = fm.top
        savedAscent = fm.ascent
        savedDescent = fm.descent
        savedBottom = fm.bottom
    }

    private fun restoreMetrics(fm: Paint.FontMetricsInt) {
        fm.top = savedTop
        fm.ascent = savedAscent
        fm.descent = savedDescent
        fm.bottom = savedBottom
    }

    private fun applyTopPadding(fm: Paint.FontMetricsInt) {
        if (padTop <= 0) {
            return
        }
        // Top and ascent lie above the baseline as negative values, so subtracting padTop adds
        // that many pixels above the line.
        fm.top -= padTop
        fm.ascent -= padTop
    }

    private fun applyFixedHeight(fm: Paint.FontMetricsInt) {
        if (fixedHeight <= 0) {
            return
        }
        // Scales descent by fixedHeight over the current height, then places ascent exactly
        // fixedHeight above it and keeps the outer top and bottom margins; for example, ascent
        // -16, descent 4 and fixedHeight 30 give descent 6 and ascent -24.
        val originLineHeight = fm.descent - fm.ascent
        val topBlank = fm.top - fm.ascent
        val bottomBlank = fm.bottom - fm.descent
        if (originLineHeight >= 0) {
            val newDescent = (fm.descent * (1f * fixedHeight / originLineHeight)).roundToInt()
            fm.descent = newDescent
            fm.ascent = newDescent - fixedHeight
            fm.top = fm.ascent + topBlank
            fm.bottom = newDescent + bottomBlank
        }
    }

    override fun chooseHeight(text: CharSequence?,
                              start: Int,
                              end: Int,
                              spanstartv: Int,
                              spanendv: Int,
                              fm: Paint.FontMetricsInt) {
        // Span positions are needed, so a plain CharSequence leaves the metrics unchanged.
        if (text !is Spanned) {
            return
        }
        val spanStart = text.getSpanStart(this)
        val spanEnd = text.getSpanEnd(this)


        // If we're inside the span, reset the metrics
        if (insideSpan) {
            // Each later line starts from the metrics saved on the span's first line.
            restoreMetrics(fm)
        } else if (start >= spanStart) {
            // We're starting in the paragraph, so create a new
            // save point and mark us within the span
            insideSpan = true
            saveMetrics(fm)
        }
        // 当前行与 span 相交
        if (start <= spanEnd && spanStart <= end) {
            // Lines fully inside the span always get fixedHeight; partly covered first or last
            // lines get it only when fixedHeight exceeds fallbackHeight, and otherwise keep their
            // natural metrics.
            if (start >= spanStart && end <= spanEnd) {
                // 整行范围处于 范围内, 修改高度
                applyFixedHeight(fm)
            } else if (fixedHeight > fallbackHeight) {
                // 修改 默认高度(首行, 尾行)
                applyFixedHeight(fm)
            }
        }
        // 非完整行范围(段首)
        if (start <= spanStart && spanStart <= end) {
            // Padding goes only on the line that contains the span start.
            applyTopPadding(fm)
        }

        // 如果当前绘制为段尾, 设置 insideSpan = false
        if (text.subSequence(start, end).toString().contains("\n")) {
            // A newline inside the line marks the paragraph end, so a later line at or after the
            // span start saves fresh metrics.
            insideSpan = false
        }
    }

}
