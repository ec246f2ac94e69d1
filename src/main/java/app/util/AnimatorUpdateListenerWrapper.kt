/*
 * Forwards each update frame to the wrapped listener. A null listener makes every update a no-op.
 */
package app.util

import android.animation.ValueAnimator

class AnimatorUpdateListenerWrapper(private val listener: ValueAnimator.AnimatorUpdateListener?) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        listener?.onAnimationUpdate(animation)
    }
}
