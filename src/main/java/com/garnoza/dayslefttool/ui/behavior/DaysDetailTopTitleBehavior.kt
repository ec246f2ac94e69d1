/*
 * Fades a header view in as the NestedScrollView it depends on moves up toward the header's bottom
 * edge.
 */
package com.garnoza.dayslefttool.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

class DaysDetailTopTitleBehavior(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<View>(context, attrs) {
    /**
     * Starting gap between the scroll view and the header's bottom; it is captured again on each
     * callback while it is still 0.
     */
    private var initialOffset: Float = 0f

    override fun layoutDependsOn(
        parent: CoordinatorLayout, child: View, dependency: View
    ): Boolean {
        return dependency is NestedScrollView
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout, child: View, dependency: View
    ): Boolean {
        // 保存初始偏移量
        if (initialOffset == 0f) {
            initialOffset = dependency.y - child.bottom
        }

        // 计算头部布局的透明度
        val offset = (dependency.y - child.bottom).coerceAtLeast(0f)
        // With a starting gap of 300 and a current gap of 150, alpha is 0.5; it reaches 1 when the
        // gap closes.
        val alpha = 1-(offset / initialOffset)
        child.alpha = alpha

        return true
    }
}
