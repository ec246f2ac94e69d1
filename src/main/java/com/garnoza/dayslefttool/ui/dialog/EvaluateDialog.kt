/*
 * Shows a star-rating prompt whose title includes the app name and whose logo and text switch
 * between a happy and a grieved look as the rating changes. The star bar's change listener enables
 * the confirm button only for a positive rating and wires it to report the rating through
 * evaluateListener.onRate, while closing reports onCancel. getInstance reuses a tagged fragment
 * and, for a new one, turns on outside-tap cancel and key handling.
 */
package com.garnoza.dayslefttool.ui.dialog

import androidx.fragment.app.FragmentManager
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.DialogEvaluateLayoutBinding
import app.view.clickWithTrigger
import app.util.ImageLoader

class EvaluateDialog : BaseDialogFragment<DialogEvaluateLayoutBinding>() {
    companion object {
        fun getInstance(fragmentManager: FragmentManager): EvaluateDialog {
            val dialog = if (fragmentManager.findFragmentByTag("EvaluateDialog") != null) {
                fragmentManager.findFragmentByTag("EvaluateDialog") as EvaluateDialog
            } else {
                EvaluateDialog()
            }
            if (dialog.isAdded) {
                return dialog
            }
            dialog.margin = BaseApp.CONTEXT.resources.getDimensionPixelSize(com.my.base.R.dimen.dp_30)
            dialog.outCancel = true
            dialog.keyEnable = true
            return dialog
        }
    }

    interface EvaluateListener {
        fun onRate(stars: Int)
        fun onCancel()
    }

    var evaluateListener: EvaluateListener? = null


    /**
     * The close button reports through evaluateListener.onCancel rather than the inherited listener.
     */
    override fun onInit() {
        binding.closeButton.clickWithTrigger {
            dismissSafely()
            evaluateListener?.onCancel()
        }

        binding.starBar.setOnStarChangeListener { rate ->
            if (rate > 0) {
                binding.confirmButton.setBackgroundResource(R.drawable.bg_btn_feedback_clickable_shape)

                binding.confirmButton.clickWithTrigger {
                    dismissSafely()
                    // Reads the bar's rating at click time, not the rate captured when this
                    // listener was set.
                    evaluateListener?.onRate(binding.starBar.starRating.toInt())
                }
            } else {
                binding.confirmButton.setBackgroundResource(R.drawable.bg_btn_feedback_un_click_shape)
                binding.confirmButton.setOnClickListener(null)
            }
            // Only a rating of 5 or more keeps the happy look; for example, a rating of 4 switches
            // to the grieved one.
            showFeedback(rate >= 5)
        }
    }

    override fun onReady() {
        binding.titleText.text = String.format(context?.getString(R.string.dialog_evaluate_title_format) ?: "%s",
            context?.getString(R.string.app_name))

        // Starts with the happy look before any rating is chosen, matching what a rating of 5
        // shows.
        showFeedback(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_evaluate_layout
    }

    fun showFeedback(isHappy: Boolean) {
        if (isHappy) {
            ImageLoader.showResourceNoOptions(
                context,
                R.drawable.ic_evaluate_happy_logo,
                binding.logoImage
            )
            binding.describeText.text =
                context?.getString(
                    R.string.dialog_evaluate_happy_describe
                )
        } else {
            ImageLoader.showResourceNoOptions(
                context,
                R.drawable.ic_evaluate_grieved_logo,
                binding.logoImage
            )
            binding.describeText.text =
                context?.getString(
                    R.string.dialog_evaluate_grieved_describe
                )
        }
    }

    fun closeDialog() {
        dismissSafely()
    }

    fun setListener(listener: EvaluateListener) {
        this.evaluateListener = listener
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, "EvaluateDialog")
    }
}
