package com.yandex.mobile.ads.impl

import android.widget.TextView

/**
 * Shows the seconds left of a delay: delay (ms) already passed out of timeInSeconds.
 */
internal class TextDelayViewController {
    fun updateTimer(textView: TextView, delay: Long, timeInSeconds: Long) {
        val left = (timeInSeconds - delay / 1000).coerceAtLeast(0)
        textView.text = left.toString()
    }
}
