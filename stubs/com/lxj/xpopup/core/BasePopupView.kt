/*
 * Stand-in for the XPopup library, which is not served: a popup is its own view, shown in the
 * activity's content just below the view it is attached to, and removed again on dismiss.
 */
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    private var created = false
    var atView: View? = null
    var shadowBgColor = 0
    var hasShadowBg = true

    override val lifecycle: Lifecycle get() = registry

    abstract fun getImplLayoutId(): Int

    /** Called once, after the content has been inflated. */
    protected open fun onCreate() {}

    protected open fun onDismiss() {}

    fun show(): BasePopupView {
        val content = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content) ?: return this
        if (!created) {
            LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
            registry.currentState = Lifecycle.State.CREATED
            onCreate()
            created = true
        }
        if (parent == null) {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            atView?.let { anchor ->
                val anchorPos = IntArray(2).also { anchor.getLocationInWindow(it) }
                val contentPos = IntArray(2).also { content.getLocationInWindow(it) }
                params.topMargin = anchorPos[1] - contentPos[1] + anchor.height
            }
            if (hasShadowBg && shadowBgColor != 0) setBackgroundResource(shadowBgColor)
            content.addView(this, params)
            registry.currentState = Lifecycle.State.RESUMED
        }
        return this
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        registry.currentState = Lifecycle.State.CREATED
        onDismiss()
    }

    val isShow: Boolean get() = parent != null
}
