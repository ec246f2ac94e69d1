/*
 * Grows a view into place by animating scaleX and scaleY together from startScale to 1. Both use
 * 300 ms and deceleration.
 */
package app.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleIn @JvmOverloads constructor(private val startScale: Float = DEFAULT_START_SCALE) : Transition {
    /**
     * 创建一个动画列表，该动画将视图从初始比例缩放到原始大小。
     * @param view 要应用缩放动画的视图
     * @return Array<Animator> 动画数组，包括 scaleXAnim 和 scaleYAnim
     */
    override fun createAnimators(view: View): Array<Animator> {
        // With the default 0.5, the view starts at half size on each axis. The caller must run
        // both animators so the two axes stay in step.
        val scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f)
        scaleXAnim.apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        val scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f)
        scaleYAnim.apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        return arrayOf(scaleXAnim, scaleYAnim)
    }

    companion object {
        const val DEFAULT_START_SCALE = 0.5f
    }
}
