/*
 * Stand-in for the XPopup library, which is not served: a popup is its own view, shown in the
 * activity's content just below the view it is attached to, and removed again on dismiss.
 */
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView

object XPopup {
    class Builder(private val context: Context) {
        private var atView: View? = null
        private var hasShadowBg = true
        private var shadowBgColor = 0

        fun hasShadowBg(has: Boolean) = apply { hasShadowBg = has }

        fun shadowBgColor(color: Int) = apply { shadowBgColor = color }

        fun isDestroyOnDismiss(destroy: Boolean) = this

        fun atView(view: View) = apply { atView = view }

        fun asCustom(popup: BasePopupView): BasePopupView = popup.also {
            it.atView = atView
            it.hasShadowBg = hasShadowBg
            it.shadowBgColor = shadowBgColor
        }
    }
}
