/*
 * Slides a view up into place from one view-height below its resting position, over 400 ms with
 * deceleration.
 */
package app.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 滑动视图从底部方向。
 */
class SlideInFromBottom : Transition {
    override fun createAnimators(view: View): Array<Animator> {
        // Uses measuredHeight, so a 200 px view starts 200 px lower. If the view is unmeasured and
        // the height is 0, it does not move.
        val animator = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        animator.apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.3f)
        }
        return arrayOf(animator)
    }
}
