/*
 * Computes per-item offsets for a RecyclerView from a Builder's settings. Each item's column comes
 * from its adapter position and the grid's span count. Outer columns and the first row get edge
 * spacing, and each inner gap is split between its two neighbours.
 */
package com.my.common.base.weight.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the cells of a list or grid: spacing sets both directions, horizontal and
 * vertical spacing override it, and edgeSpacing / margin pad the outer edges.
 */
class GridItemDecoration(private val builder: Builder) : RecyclerView.ItemDecoration() {

    class Builder(val context: Context) {
        /**
         * -1 means unset, in which case spacing is used for this direction.
         */
        var horizontalSpacing = -1
        var verticalSpacing = -1
        var spacing = 0
        var edgeSpacing = 0
        var margin = 0
        var isVertical = true

        fun setHorizontalSpacing(value: Int) = apply { horizontalSpacing = value }

        fun setVerticalSpacing(value: Int) = apply { verticalSpacing = value }

        fun setSpace(value: Int) = apply { spacing = value }

        fun setIsVerticalFlag(vertical: Boolean) = apply { isVertical = vertical }

        fun build() = GridItemDecoration(this)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Any layout manager that is not a grid counts as one column, so each item gets edge
        // padding on both sides. The column math assumes each item takes one span.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val horizontal = if (builder.horizontalSpacing >= 0) builder.horizontalSpacing else builder.spacing
        val vertical = if (builder.verticalSpacing >= 0) builder.verticalSpacing else builder.spacing
        val column = position % spanCount
        val edge = builder.edgeSpacing + builder.margin
        // With 3 columns, horizontal 9 and edge 16, column 0 gets 16 left and 5 right, column 1
        // gets 4 and 5, and column 2 gets 4 and 16. Each inner gap then sums to 9.
        outRect.left = if (column == 0) edge else horizontal / 2
        outRect.right = if (column == spanCount - 1) edge else horizontal - horizontal / 2
        outRect.top = if (position < spanCount) edge else 0
        outRect.bottom = if (builder.isVertical) vertical else 0
    }
}
