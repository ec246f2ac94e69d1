/*
 * Builds styled and clickable SpannableStrings, and applies them to TextViews. The set/add click
 * helpers attach ActionUnderlineSpan, and setTextClickSpan attaches ActionColorSpan. The format
 * helpers run String.format, find the first occurrence of the data in the result, and style that
 * range through applyColorSpan or buildStyledText. linkifyUrls scans a TextView's text with
 * URL_PATTERN and wraps each match in a UrlCopySpan, which copies it through copyToClipboard.
 * Methods that replace a TextView's text rebuild it from toString(), so any spans already on it
 * are lost. They also set LinkMovementMethod, which clickable spans need in order to receive taps.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.my.base.BaseApp

import span.BackgroundSpan

import app.view.dpToPx
import app.view.spToPx

import java.util.regex.Matcher
import java.util.regex.Pattern

object TextSpanUtils {
    const val URL_PATTERN =
        "https?://(?:[-\\w.]|(?:%[\\da-fA-F]{2}))+[^\\u4e00-\\u9fa5]+[\\w-_/?&=#%:]{0}"

    fun setClickSpan(
        spannableString: SpannableString,
        startPosition: Int,
        endPosition: Int,
        color: Int,
        underline:Boolean=false,
        block: () -> Unit
    ): SpannableString {
        // Out-of-range input returns the same instance with no span added. start == end is allowed
        // and gives a zero-length range. The caller must set LinkMovementMethod on the TextView
        // for taps to work.
        if (startPosition < 0) {
            return spannableString
        }
        if (startPosition > endPosition) {
            return spannableString
        }
        if (endPosition >spannableString.length) {
            return spannableString
        }
        spannableString.setSpan(
            ActionUnderlineSpan(block, color,underline),
            startPosition,
            endPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun addClickSpan(
        spannableString: SpannableString,
        startPosition: Int,
        endPosition: Int,
        underline: Boolean,
        color: Int,
        block: () -> Unit
    ){
        // Only ordering is checked, so callers must keep both indices within the text.
        // SpannableString.setSpan rejects offsets outside it.
        if (startPosition > endPosition) {
            return
        }
        spannableString.setSpan(
            ActionUnderlineSpan(block, color,underline),
            startPosition,
            endPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun setTextClickSpan(
        textView: TextView?,
        startPosition: Int,
        endPosition: Int,
        color: Int,
        block: () -> Unit
    ) {
        if (textView == null) {
            return
        }
        if(TextUtils.isEmpty(textView.text.toString())){
            return
        }
        // The text is rebuilt from plain characters, which drops existing spans. The indices are
        // not checked against the length.
        val string = textView.text.toString()
        val spanString = SpannableString(string)
        spanString.setSpan(
            ActionColorSpan(block, color),
            startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spanString
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun copyToClipboard(context: Context, content: String?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is fixed, and the toast is shown after the clip is set, whatever the
        // content.
        val clipData = ClipData.newPlainText("Label", content)
        cm.setPrimaryClip(clipData)
        ToastUtils.showShort("复制成功")
    }

    fun setIndentedText(context: Context?, textView: TextView, content: String?, margin: Int) {
        // 创建SpannableString对象
        val spannableString = SpannableString(content)

        // 设置缩进，第一行缩进margin，后续行无缩进
        val leadingMarginSpan = LeadingMarginSpan.Standard(
            BaseApp.CONTEXT.dpToPx(margin), 0
        )
        spannableString.setSpan(
            leadingMarginSpan, 0, spannableString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // 设置给TextView
        textView.text = spannableString
    }

    fun highlightFormatted(context: Context, formatStr: String, data: String, color: Int): SpannableString {
        val str = String.format(formatStr, data)
        // Only the first occurrence is styled. For "共%s件" with data "3", the result is "共3件",
        // indexOf is 1, and the range 1..2 is colored. With empty data, indexOf is 0, and
        // applyColorSpan returns plain text because begin >= end.
        val indexOf = str.indexOf(data)
        return if (indexOf >= 0) {
            applyColorSpan(context, str, indexOf, indexOf + data.length, color)
        } else SpannableString(str)
    }


    /**
     * color is a color resource id, resolved through getColor. A null context, or a range that is
     * empty, negative or past the end, returns the text unstyled. INCLUSIVE_EXCLUSIVE means text
     * inserted at begin takes the color, and text inserted at end does not.
     */
    fun applyColorSpan(context: Context?, str: String?, begin: Int, end: Int, color: Int): SpannableString {
        val spanStr = SpannableString(str)
        //为字符添加颜色
        if (begin < 0) return spanStr
        if (begin >= end) return spanStr
        if (end > spanStr.length) return spanStr
        if (context != null) {
            spanStr.setSpan(ForegroundColorSpan(context.resources.getColor(color)), begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spanStr
    }

    fun formatStyledText(
        formatStr: String, data: String, color: Int, size: Int = -1,
        style: Int
    ): SpannableString {
        // This mirrors highlightFormatted, but goes through buildStyledText with background and
        // underline off. A size or color of -1 skips that span there, and style is always passed
        // on.
        val formattedText = String.format(formatStr, data)
        val startIndex = formattedText.indexOf(data)
        if (startIndex >= 0) {
            return buildStyledText(
                BaseApp.CONTEXT, formattedText,
                startIndex, startIndex + data.length, color, size, style, false, false
            )
        }
        return SpannableString(formattedText)
    }

    fun applySizeSpan(str: String?, begin: Int, end: Int, size: Int): SpannableString {
        // AbsoluteSizeSpan(int) takes pixels. begin and end are not checked.
        val spanStr = SpannableString(str)
        spanStr.setSpan(AbsoluteSizeSpan(size), begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanStr
    }

    fun applyStyleSpan(context: Context?, str: String?, begin: Int, end: Int, color: Int): SpannableString {
        val spanStr = SpannableString(str)
        //为字符添加样式
        spanStr.setSpan(StyleSpan(color), begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spanStr
    }

    fun buildStyledText(
        context: Context, str: String?, begin: Int, end: Int,
        color: Int = -1, size: Int = -1, style: Int = -1, bg: Boolean = false, under: Boolean = false
    ): SpannableString {
        // Each -1 argument skips its span, so any subset of color, style and size can be applied
        // to the same range. color is a resource id.
        val spanStr = SpannableString(str)
        if (color != -1) {
            spanStr.setSpan(ForegroundColorSpan(context.resources.getColor(color)), begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        if (style != -1) {
            spanStr.setSpan(StyleSpan(style), begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        if (size != -1) {
            spanStr.setSpan(AbsoluteSizeSpan(size), begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        if (bg) {
            // The background span reuses size, converted from sp with spToPx, and the color
            // resource. The AbsoluteSizeSpan above uses the same size value unconverted. Callers
            // who set bg should pass real values for both.
            spanStr.setSpan(
                BackgroundSpan(
                    BaseApp.CONTEXT.spToPx(size), context.resources.getColor(color)
                ), begin, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (under){
            spanStr.setSpan(UnderlineSpan(), begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanStr
    }

    fun linkifyUrls(
        context: Context,
        textView: TextView?
    ) {
        if (textView == null) {
            return
        }
        if(TextUtils.isEmpty(textView.text.toString())){
            return
        }
        val str = textView.text.toString()
        // The pattern is compiled on every call. Each match becomes its own UrlCopySpan, which
        // carries the full string and the match offsets and copies just that URL on tap.
        val pattern: Pattern = Pattern.compile(URL_PATTERN)
        val matcher: Matcher = pattern.matcher(str)
        val spanString = SpannableString(textView.text.toString())
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // This skips empty matches, which would make a zero-length EXCLUSIVE_EXCLUSIVE span.
            if (end > start) {
                spanString.setSpan(
                    UrlCopySpan(context, str, start, end),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        textView.text = spanString
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun isUrl(content: String?): Boolean {
        val pattern: Pattern = Pattern.compile(URL_PATTERN)
        return pattern.matcher(content).matches()
    }

    fun isBracketedNumber(text: String): Boolean {
        // For example, "(42)" is true, while "()", "(4a)" and "x(42)" are false, because the whole
        // text must match.
        val pattern = Pattern.compile("\\([0-9]+\\)")
        val matcher = pattern.matcher(text)
        return matcher.matches()
    }

    fun isBlank(str: String?): Boolean {
        return null == str || str.isEmpty() || str.toCharArray().all { c ->
            Character.isWhitespace(
                c
            )
        }
    }
}
