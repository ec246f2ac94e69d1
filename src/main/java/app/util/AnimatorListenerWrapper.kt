/*
 * Forwards each of the four animator callbacks to the wrapped listener. A null listener turns
 * every callback into a no-op, so callers can register it without a null check.
 */
package app.util

import android.animation.Animator

class AnimatorListenerWrapper(private val listener: Animator.AnimatorListener?) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        listener?.onAnimationCancel(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        listener?.onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        listener?.onAnimationRepeat(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        listener?.onAnimationStart(animation)
    }
}
