/*
 * Builds preconfigured view animations. The Animation builders return tweens that are not yet tied
 * to any view, and the caller starts them on one. The ObjectAnimator builders bind a property of
 * the given view and return without starting. playShakeAnimation starts its own animator. The
 * object holds no state, so every call yields a new instance.
 */
package app.util

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

object AnimationFactory {
    /**
     * Fade out animation
     */
    fun createFadeOutAnimation(): Animation {
        val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
        fadeOutAnimation.setInterpolator(DecelerateInterpolator())
        fadeOutAnimation.setDuration(2000)
        return fadeOutAnimation
    }

    /**
     * Fade in animation
     */
    fun createFadeInAnimation(): Animation {
        val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeInAnimation.setInterpolator(DecelerateInterpolator())
        fadeInAnimation.setDuration(2000)
        return fadeInAnimation
    }

    /**
     * Blink animation
     */
    fun createBlinkAnimation(): Animation {
        // Runs from 1 to 0 over one second. REVERSE then plays 0 to 1, and the infinite repeat
        // keeps alternating, so the view blinks with a two-second period.
        val blinkAnimation = AlphaAnimation(1.0f, 0.0f)
        blinkAnimation.setDuration(1000)
        blinkAnimation.setInterpolator(LinearInterpolator())
        blinkAnimation.setRepeatCount(ValueAnimator.INFINITE)
        blinkAnimation.setRepeatMode(Animation.REVERSE)
        return blinkAnimation
    }

    /**
     * Alpha pulse animation using ObjectAnimator
     */
    fun createAlphaPulseAnimator(view: View?): ObjectAnimator {
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0f)
        // With values 0, 1, 0 and one reversed repeat, the view fades in and out twice, for four
        // seconds in all. The reversed pass looks the same because the path is symmetric.
        alphaAnimator.repeatCount = 1
        alphaAnimator.repeatMode = ValueAnimator.REVERSE
        alphaAnimator.duration = 2000
        return alphaAnimator
    }

    /**
     * Rotate animation
     */
    fun createRotateAnimation(): Animation {
        // Both pivots are half the view's own size, so the view spins about its center. The full 0
        // to 360 degree turn repeats every 1.5 seconds.
        val rotate = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.interpolator = LinearInterpolator()
        rotate.duration = 1500
        rotate.repeatCount = ValueAnimator.INFINITE
        // Keeps the last applied rotation on the view after the animation stops.
        rotate.fillAfter = true
        return rotate
    }

    /**
     * Translation Y animator
     */
    fun createTranslateYAnimator(view: View?): ObjectAnimator {
        // Moves the view 10 pixels down and back, one second per pass, reversing endlessly.
        val translateY = ObjectAnimator.ofFloat(view, "translationY", 0f, 10f, 0f)
        translateY.setRepeatCount(ValueAnimator.INFINITE)
        translateY.setRepeatMode(ValueAnimator.REVERSE)
        translateY.setDuration(1000)
        return translateY
    }

    /**
     * Shake animation for rotation
     */
    fun playShakeAnimation(view: View?, angle: Float, duration: Long) {
        if (view != null) {
            // Keyframe fractions split the duration into five equal steps. For angle 10 and
            // duration 500 ms, the rotation goes 0, then -10 at 100 ms, 10 at 200 ms, -10, 10, and
            // back to 0 at 500 ms.
            val shaker = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofKeyframe(
                    View.ROTATION,
                    Keyframe.ofFloat(0f, 0f),
                    Keyframe.ofFloat(.2f, -angle),
                    Keyframe.ofFloat(.4f, angle),
                    Keyframe.ofFloat(.6f, -angle),
                    Keyframe.ofFloat(.8f, angle),
                    Keyframe.ofFloat(1f, 0f)
                )
            )
            shaker.duration = duration
            shaker.start()
        }
    }
}
