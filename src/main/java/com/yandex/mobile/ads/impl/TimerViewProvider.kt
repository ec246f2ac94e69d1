package com.yandex.mobile.ads.impl

import android.view.View
import android.widget.TextView

/**
 * Finds the text view of a timer view by its id.
 */
internal class TimerViewProvider(private val textViewId: Int) {
    fun findTextView(timerView: View): TextView? = timerView.findViewById(textViewId)
}
