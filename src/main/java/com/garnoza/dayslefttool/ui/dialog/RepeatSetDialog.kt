/*
 * Lets the user choose a repeat mode from a radio group and returns it as an Int: 0 for rb_none, 1
 * for rb_month, 2 for rb_year. showWithType stores the current value in repeatType before the
 * dialog is shown. Once the dialog is resumed, onReady checks the matching button. Confirm maps
 * the checked button back to its number and hands it to listener.onResult after dismissSafely,
 * while cancel calls onDismiss.
 */
package com.garnoza.dayslefttool.ui.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.DialogRepeatSetLayoutBinding
import app.view.clickWithTrigger

class RepeatSetDialog : BaseDialogFragment<DialogRepeatSetLayoutBinding>() {
    /**
     * Holds the current mode, defaults to 0, is set by showWithType and is replaced on confirm.
     */
    var repeatType = 0

    companion object {
        fun getInstance(fragmentManager: FragmentManager): RepeatSetDialog {
            val dialog: RepeatSetDialog
            // Reuses the fragment already registered under the tag that showWithType shows with,
            // instead of creating a duplicate.
            dialog = if (fragmentManager.findFragmentByTag("RepeatSetDialog") != null) {
                fragmentManager.findFragmentByTag("RepeatSetDialog") as RepeatSetDialog
            } else {
                RepeatSetDialog()
            }
            if (!dialog.isAdded) {
                dialog.margin = BaseApp.CONTEXT.resources.getDimensionPixelSize(com.my.base.R.dimen.dp_30)
            }
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return com.garnoza.dayslefttool.R.layout.dialog_repeat_set_layout
    }

    override fun onInit() {
        binding.tvCancel.clickWithTrigger(block = {
            dismissSafely()
            listener?.onDismiss()
        })
        binding.tvConfirm.clickWithTrigger(block = {
            when (binding.rgType.checkedRadioButtonId) {
                R.id.rb_none -> {
                     repeatType = 0
                }
                R.id.rb_month -> {
                    repeatType = 1
                }
                R.id.rb_year -> {
                    repeatType = 2
                }
            }
            dismissSafely()
            listener?.onResult(repeatType)
        })
    }

    override fun onReady() {
        lifecycleScope.launchWhenResumed {
            // Values outside 0 to 2 leave the group as the layout defined it.
            when (repeatType) {
                0 -> {
                    binding.rgType.clearCheck()
                    binding.rgType.check(binding.rbNone.id)
                }
                1 -> {
                    binding.rgType.clearCheck()
                    binding.rgType.check(binding.rbMonth.id)
                }
                2 -> {
                    binding.rgType.clearCheck()
                    binding.rgType.check(binding.rbYear.id)
                }
            }
        }
    }

    fun refresh() {
        dismissSafely()
    }

    /**
     * Must set repeatType before show, because onReady reads it only after the dialog resumes.
     */
    fun showWithType(fragmentManager: FragmentManager, repeatTypeId: Int) {
        this.repeatType = repeatTypeId
        show(fragmentManager, "RepeatSetDialog")
    }
}
