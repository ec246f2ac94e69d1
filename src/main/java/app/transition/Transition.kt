package app.transition

import android.animation.Animator
import android.view.View

/**
 * Transition effects used for animating the update of elements
 */
/**
用于更新元素的动画效果的接口。
*/
interface Transition {
    /** Creates a set of animations that should be run on the given view */
    /**
     * 创建指定视图的动画列表
     * @param view 要生成动画列表的视图
     * @return 一组动画数组，包含了创建的所有视图动画
     */
    fun createAnimators(view: View): Array<Animator>
}
