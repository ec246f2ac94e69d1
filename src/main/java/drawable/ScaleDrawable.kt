/*
 * Wraps another Drawable and draws it scaled by separate x and y factors, passing alpha, color
 * filter, opacity and animation control straight through to that child. The reported intrinsic
 * size is the child's size times the matching factor, while the child's "no intrinsic size" value
 * of -1 is kept as is.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

internal class ScaleDrawable : Drawable, Animatable {
    private val scaleX: Float
    private val scaleY: Float
    private val child: Drawable

    constructor(child: Drawable, scaleX: Float, scaleY: Float) {
        this.child = child
        this.scaleX = scaleX
        this.scaleY = scaleY
    }

    constructor(child: Drawable, scale: Float) {
        this.child = child
        scaleX = scale
        scaleY = scale
    }

    override fun draw(canvas: Canvas) {
        // The scale is undone in the finally block, so it cannot leak into later drawing on this
        // canvas, even if the child throws.
        val saveCount = canvas.save()
        try {
            canvas.scale(scaleX, scaleY)
            child.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun getIntrinsicHeight(): Int {
        // A height of -1 means the child has no intrinsic height and is returned unscaled.
        // Otherwise the value is rounded: for example, 10 × 1.25 = 12.5 becomes 13.
        if (child.intrinsicHeight == -1) {
            return -1
        }
        return (child.intrinsicHeight * scaleY).roundToInt()
    }

    override fun getIntrinsicWidth(): Int {
        if (child.intrinsicWidth == -1) {
            return -1
        }
        return (child.intrinsicWidth * scaleX).roundToInt()
    }

    override fun getOpacity(): Int {
        return child.opacity
    }

    override fun isRunning(): Boolean {
        // A child that is not Animatable always reports false here, and start and stop do nothing
        // for it.
        return child is Animatable && (child as Animatable).isRunning
    }

    override fun setAlpha(alpha: Int) {
        child.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        child.colorFilter = colorFilter
    }

    override fun start() {
        if (child is Animatable) (child as Animatable).start()
    }

    override fun stop() {
        if (child is Animatable) (child as Animatable).stop()
    }
}
