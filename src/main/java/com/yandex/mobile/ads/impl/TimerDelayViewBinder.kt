package com.yandex.mobile.ads.impl

import android.view.View

/**
 * Renders a timer into a view.
 */
internal class TimerDelayViewBinder @JvmOverloads constructor(
    private val timerViewProvider: TimerViewProvider,
    private val textDelayViewController: TextDelayViewController = TextDelayViewController(),
) {

    /**
     * Shows the timer view and updates its text, if a text view is found.
     *
     * @param delay remaining delay time to adjust.
     * @param timeInSeconds time that timer should show.
     */
    fun showTimer(timerView: View, delay: Long, timeInSeconds: Long) {
        timerView.visibility = View.VISIBLE
        // The view is made visible even when no text view is found; in that case the text is left
        // unchanged.
        timerViewProvider.findTextView(timerView)?.let {
            textDelayViewController.updateTimer(it, delay, timeInSeconds)
        }
    }
}
