/*
 * Shows a loading animation that loops over the first part of a Lottie animation until the caller
 * reports a result. On success it plays the rest once, then notifies and dismisses. On failure it
 * notifies and dismisses at once. Callers get the instance from getOrCreate, show it with
 * showDialog, and later call loadingFinish. Every animation change goes through playProgress.
 */
package com.garnoza.dayslefttool.ui.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.fragment.app.FragmentManager
import app.util.LottieAnimationHelper
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.DialogLoadingLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadingDialog : BaseDialogFragment<DialogLoadingLayoutBinding>() {

    /**
     * Read only when loading finishes, so it must be set before loadingFinish is called.
     */
    var finishListener: OnFinishListener? = null

    companion object {
        fun getOrCreate(fragmentManager: FragmentManager): LoadingDialog {
            // Reuses any fragment already registered under the tag showDialog uses, so repeated
            // calls return that same instance.
            val loadingDialog = if (fragmentManager.findFragmentByTag("LoadingDialog") != null) {
                fragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog
            } else {
                LoadingDialog()
            }
            // Configuration is applied only while the dialog is not yet added, so a dialog that is
            // already showing keeps its current settings.
            if (!loadingDialog.isAdded) {
                loadingDialog.outCancel = false
                loadingDialog.margin = BaseApp.CONTEXT.resources.getDimensionPixelSize(com.my.base.R.dimen.dp_66)
                loadingDialog.keyEnable = false
            }
            return loadingDialog
        }
    }

    override fun onInit() {

    }

    override fun onReady() {
        // 播放loading
        LottieAnimationHelper.playAnimationFromProgress(binding.lottieLoading, "image_uploading", 0f)
        // playOne is left null, so this segment loops indefinitely until loadingFinish replaces
        // it.
        playProgress(0f, 0.35f)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_loading_layout
    }

    fun playProgress(
        minProgress: Float,
        maxProgress: Float,
        playOne: Boolean? = null,
        listener: Animator.AnimatorListener? = null
    ) {
        // Clears the running animation and old listeners first; otherwise an earlier segment's
        // listener would also react to this segment's end.
        binding.lottieLoading.cancelAnimation()
        binding.lottieLoading.removeAllAnimatorListeners()
        listener?.let {
            binding.lottieLoading.addAnimatorListener(it)
        }
        // Any non-null playOne, even false, gives a repeat count of 0 (play once); null loops
        // forever.
        binding.lottieLoading.setRepeatCount(if (playOne == null) ValueAnimator.INFINITE else 0)
        binding.lottieLoading.setMinAndMaxProgress(minProgress, maxProgress)
        binding.lottieLoading.playAnimation()
    }

    fun setOnFinishListener(listener: OnFinishListener?) {
        this.finishListener = listener
    }

    fun dismissDialog() {
        dismissSafely()
    }

    /**
     * Switches to the main dispatcher because the animation view and the dismissal are touched
     * here.
     */
    fun loadingFinish(isSuccess: Boolean) {
        launch {
            withContext(Dispatchers.Main) {
                // 播放loading完成动画.
                if (isSuccess) {
                    // Continues from wherever the loop is, for example from 0.2 through to 1,
                    // once. The listener is notified before the dialog is dismissed.
                    playProgress(binding.lottieLoading.progress, 1f, true, object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            finishListener?.onFinish()
                            dismissDialog()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                } else {
                    // Failure skips the completion animation.
                    finishListener?.onFinish()
                    dismissDialog()
                }
            }
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        this.show(fragmentManager, "LoadingDialog")
    }

    fun interface OnFinishListener {
        fun onFinish()
    }
}
