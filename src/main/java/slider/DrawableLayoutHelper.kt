package slider

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.Px
import app.text.TextDrawable

/**
 * Positions drawables within the area given to setSize. Width and height are 0 until it is called.
 */
internal class DrawableLayoutHelper {
    private var height = 0
    private var width = 0

    /** @return top y coordinate when drawing the [drawable]
     */
    private fun topEdge(drawable: Drawable): Int =
        height / 2 - drawable.intrinsicHeight / 2

    /** @return bottom y coordinate when drawing the [drawable]
     */
    private fun bottomEdge(drawable: Drawable): Int =
        height / 2 + drawable.intrinsicHeight / 2

    /**
     * Draw the given [Drawable] across the full width, vertically centered.
     */
    fun drawVertically(canvas: Canvas, drawable: Drawable?) {
        // A null drawable draws nothing.
        drawable ?: return
        // Integer halves: height 11 with a drawable of height 5 gives top 3 and bottom 7, so odd
        // heights lose a pixel. Intrinsic height -1 gives -1 / 2 = 0, which collapses the bounds
        // to zero height.
        drawable.setBounds(0, topEdge(drawable), width, bottomEdge(drawable))
        drawable.draw(canvas)
    }

    fun drawHorizontally(canvas: Canvas, drawable: Drawable?, x: Int) {
        drawable ?: return
        // The width spans 2 * wOffset. For example, x 50 with width 9 gives 46 to 54.
        val wOffset = drawable.intrinsicWidth / 2
        drawable.setBounds(x - wOffset, topEdge(drawable), x + wOffset, bottomEdge(drawable))
        drawable.draw(canvas)
    }

    /**
     * Draw the given [Drawable] and then the [TextDrawable] showing [progress], both centered at [x].
     *
     * @param x center x position
     * @param drawable drawable
     * @param textDrawable the [TextDrawable] drawn over the [drawable]
     */
    fun drawWithLabel(
        canvas: Canvas,
        x: Int,
        drawable: Drawable?,
        progress: Int,
        textDrawable: TextDrawable?
    ) {
        drawHorizontally(canvas, drawable, x)
        if (textDrawable != null) {
            // The text is set before drawing so it shows the current progress. It is drawn after
            // drawable, so it sits on top.
            textDrawable.setText(progress.toString())
            drawHorizontally(canvas, textDrawable, x)
        }
    }

    fun drawInBounds(canvas: Canvas, drawable: Drawable?, @Px left: Int, @Px right: Int) {
        drawable ?: return
        // Horizontal extent comes from the caller as given.
        drawable.setBounds(left, topEdge(drawable), right, bottomEdge(drawable))
        drawable.draw(canvas)
    }

    fun getHalfHeight(): Int {
        return height / 2
    }

    fun setSize(width: Int, height: Int){
        this.width = width
        this.height = height
    }

}
