/*
 * Stand-in for the XPopup library, which is not served: a popup is its own view, shown in the
 * activity's content just below the view it is attached to, and removed again on dismiss.
 */
package com.lxj.xpopup.core

import android.content.Context

abstract class AttachPopupView(context: Context) : BasePopupView(context)
