/*
 * Shows a loading dialog that uploads a list of image paths through AppRepository and reports the
 * result to a listener. Callers get an instance from obtain, set the listener, and call
 * showWithUrls, which stores the list before showing. onReady starts a looping animation over the
 * first 35% and begins the upload on the IO dispatcher. On success or failure, upLoadingFinish
 * plays the animation from its current point to the end on the main thread. Only when that
 * animation ends does it call the listener and dismiss the dialog.
 */
package com.garnoza.dayslefttool.ui.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.fragment.app.FragmentManager
import app.util.LottieAnimationHelper
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.DialogImageUploadingLayoutBinding
import com.garnoza.dayslefttool.model.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageUploadingDialog : BaseDialogFragment<DialogImageUploadingLayoutBinding>() {

    interface UploadListener {
        fun onStart()
        fun onUploadResult(success: Boolean, imageUrls: List<String>)
    }

    var uploadListener: UploadListener? = null
    fun setListener(listener: UploadListener) {
        this.uploadListener = listener
    }

    fun showWithUrls(fragmentManager: FragmentManager, urlList: List<String>) {
        // The list must be set before show, because onReady reads it to start the upload;
        // otherwise the empty default list is uploaded.
        imageUrls = urlList
        show(fragmentManager, TAG)
    }

    fun dismissDialog() {
        dismissSafely()
    }

    var imageUrls: List<String> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.dialog_image_uploading_layout
    }

    override fun onInit() {
    }

    override fun onReady() {
        LottieAnimationHelper.playAnimationFromProgress(binding.lottieLoading, "image_uploading", 0f)
        playProgress(0f, 0.35f)
        toUpload()
    }

    // Restarts the animation over the given progress range; loops unless playOne is set
    fun playProgress(minProgress: Float, maxProgress: Float, playOne: Boolean? = null, listener: Animator.AnimatorListener? = null) {
        binding.lottieLoading.cancelAnimation()
        // Clearing the old listeners first keeps an earlier run's listener from reacting to this
        // new run.
        binding.lottieLoading.removeAllAnimatorListeners()
        if (listener != null)
            binding.lottieLoading.addAnimatorListener(listener)
        // Any non-null playOne, even false, sets the repeat count to 0, so the range plays once.
        binding.lottieLoading.repeatCount = if (playOne == null) ValueAnimator.INFINITE else 0
        binding.lottieLoading.setMinAndMaxProgress(minProgress, maxProgress)
        binding.lottieLoading.playAnimation()
    }

    fun toUpload() {
        launch {
            withContext(Dispatchers.IO) {
                val result = AppRepository.uploadFiles(imageUrls)
                // On success, the lambda passes the uploaded URLs on as it; on failure, the
                // listener gets false and an empty list.
                handleResult(result, {
                    upLoadingFinish {
                        uploadListener?.onUploadResult(true, it)
                        dismissSafely()
                    }
                }, {
                    upLoadingFinish {
                        uploadListener?.onUploadResult(false, arrayListOf())
                        dismissSafely()
                    }
                })
            }
        }
    }

    fun upLoadingFinish(block: () -> Unit) {
        launch {
            withContext(Dispatchers.Main) {
                // Starting at the current progress, for example 0.2, plays 0.2 to 1.0 without
                // jumping back to the start.
                playProgress(binding.lottieLoading.progress, 1f, true, object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        block()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }
        }
    }

    companion object {
        const val TAG = "ImageUploadingDialog"

        /**
         * Reuses a dialog already registered under TAG, or creates one; the settings are applied
         * only if it is not yet added.
         */
        fun obtain(fragmentManager: FragmentManager) = (fragmentManager.findFragmentByTag(TAG)?.let {
            it as ImageUploadingDialog
        } ?: ImageUploadingDialog()).apply {
            if (!isAdded) {
                outCancel = false
                margin = BaseApp.application.resources.getDimensionPixelSize(com.my.base.R.dimen.dp_66)
                keyEnable = false
            }
        }
    }
}
