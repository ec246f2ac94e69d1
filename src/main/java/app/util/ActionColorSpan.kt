/*
 * Clickable span that runs the callback on tap and paints its text in a fixed color, keeping the
 * default link underline.
 */
package app.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionColorSpan(private val callback: () -> Unit, private val color: Int) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        callback.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
