/*
 * Builds a single 300 ms linear alpha animation that fades a view in from startAlpha to fully
 * opaque.
 */
package app.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeIn @JvmOverloads constructor(private val startAlpha: Float = DEFAULT_START_ALPHA) : Transition {
    /**
     * 创建动画列表，包括从初始透明度渐变到完全不透明的动画。
     * @param view 要应用渐变动画的视图
     * @return 只包含这一个渐变动画的数组
     */
    override fun createAnimators(view: View): Array<Animator> {
        // With the default startAlpha of 0, the view goes from invisible to alpha 1. A startAlpha
        // of 1 gives no visible change.
        val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        animator.apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf(animator)
    }

    companion object {
        const val DEFAULT_START_ALPHA = 0f
    }
}
