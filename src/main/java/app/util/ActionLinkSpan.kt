package app.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Same drawing as ActionUnderlineSpan. Used by addClickSpan, which gives underline no default.
 */
class ActionLinkSpan(private val callback: () -> Unit, private val color: Int,private val underline:Boolean) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        callback.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = underline
    }
}
