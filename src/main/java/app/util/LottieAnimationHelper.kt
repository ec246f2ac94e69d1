package app.util

import android.animation.Animator
import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView

/**
 * Every call tolerates a null view, doing nothing at all.
 */
object LottieAnimationHelper {
    /**
     * Play Lottie animation with custom progress range
     */
    fun playAnimation(
        imageView: LottieAnimationView?,
        path: String,
        shouldRepeat: Boolean? = null,
        startFrame: Float = 0f,
        endFrame: Float = 1.0f,
        listener: Animator.AnimatorListener? = null
    ) {
        // The animation is loaded from data.json inside the given path.
        imageView?.setAnimation("$path/data.json")

        // Set repeat behavior: a null or true flag loops forever, false plays once
        imageView?.setRepeatCount(if (shouldRepeat != false) ValueAnimator.INFINITE else 0)
        imageView?.setRepeatMode(ValueAnimator.RESTART)

        // Set animation progress range
        imageView?.setMinAndMaxProgress(startFrame, endFrame)
        imageView?.playAnimation()

        // The wrapper allows a null listener to be passed through.
        imageView?.addAnimatorListener(AnimatorListenerWrapper(listener))
    }

    /**
     * Play Lottie animation with update and animator listeners
     */
    fun playAnimationWithCallbacks(
        imageView: LottieAnimationView?,
        path: String,
        shouldRepeat: Boolean? = null,
        onUpdate: ValueAnimator.AnimatorUpdateListener? = null,
        onEnd: Animator.AnimatorListener? = null
    ) {
        imageView?.setAnimation("$path/data.json")

        // Set repeat behavior: a null or true flag loops forever, false plays once
        imageView?.setRepeatCount(if (shouldRepeat != false) ValueAnimator.INFINITE else 0)
        imageView?.setRepeatMode(ValueAnimator.RESTART)

        // Start from beginning
        imageView?.setProgress(0f)
        imageView?.playAnimation()

        // Both wrappers accept null callbacks.
        imageView?.addAnimatorUpdateListener(AnimatorUpdateListenerWrapper(onUpdate))
        imageView?.addAnimatorListener(AnimatorListenerWrapper(onEnd))
    }

    /**
     * Set up Lottie animation at a specific progress without starting it
     */
    fun playAnimationFromProgress(
        imageView: LottieAnimationView?,
        path: String,
        startProgress: Float,
        shouldRepeat: Boolean? = null
    ) {
        imageView?.setAnimation("$path/data.json")
        // Progress is set before the repeat settings, and nothing here starts playback.
        imageView?.setProgress(startProgress)

        imageView?.setRepeatCount(if (shouldRepeat != false) ValueAnimator.INFINITE else 0)
        imageView?.setRepeatMode(ValueAnimator.RESTART)
    }
}
