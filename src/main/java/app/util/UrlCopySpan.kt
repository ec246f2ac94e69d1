/*
 * Clickable span that, on tap, copies the text between start and end to the clipboard with a
 * toast, drawn in the color_100 resource with the default underline.
 */
package app.util

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.my.base.R

class UrlCopySpan(private val context: Context, private val text: String, private val start: Int, private val end: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        TextSpanUtils.copyToClipboard(context, text.substring(start, end))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = context.resources.getColor(R.color.color_100)
    }
}
