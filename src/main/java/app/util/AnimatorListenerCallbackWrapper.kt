package app.util

import android.animation.Animator

/**
 * Forwards all four callbacks unchanged to the wrapped listener; a null listener turns each into a
 * no-op.
 */
class AnimatorListenerCallbackWrapper(private val listener: Animator.AnimatorListener?) : Animator.AnimatorListener {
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
