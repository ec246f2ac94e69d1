/*
 * Slides a view in from the left edge, starting one root-view width to the left, over 400 ms with
 * strong deceleration.
 */
package app.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 滑动视图从左侧方向。
 */
class SlideInFromLeft : Transition {
    /**
     * 滑动视图从左侧方向。
     */
    override fun createAnimators(view: View): Array<Animator> {
        // The start offset is the negated root width, so a 1080 px root gives translationX from
        // -1080 to 0.
        val animator =
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                -view.rootView.width.toFloat(),
                0f
            )
        animator.apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.8f)
        }
        return arrayOf(animator)
    }
}
