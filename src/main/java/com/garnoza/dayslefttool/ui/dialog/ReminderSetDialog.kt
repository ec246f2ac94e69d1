/*
 * Lets the user pick a reminder value of 1, 3, 5 or 7 from a radio group and reports the number
 * back through listener. Callers obtain the dialog from getInstance and open it with showWithType,
 * which stores the current value in reminderType before showing. Once the dialog is resumed,
 * onReady checks the matching radio button. On confirm, the checked button is mapped back to its
 * number and passed to listener.onResult after dismissSafely, while cancel calls onDismiss
 * instead.
 */
package com.garnoza.dayslefttool.ui.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.DialogReminderSetLayoutBinding
import app.view.clickWithTrigger

class ReminderSetDialog : BaseDialogFragment<DialogReminderSetLayoutBinding>() {
    /**
     * Holds the current choice, defaults to 1, is written by showWithType before showing and is
     * overwritten on confirm.
     */
    var reminderType = 1

    companion object {
        fun getInstance(fragmentManager: FragmentManager): ReminderSetDialog {
            val dialog: ReminderSetDialog
            // Looks up the tag that showWithType passes to show, so a repeat call returns the
            // already registered instance rather than a second one; the cast expects only this
            // class under that tag.
            dialog = if (fragmentManager.findFragmentByTag("ReminderSetDialog") != null) {
                fragmentManager.findFragmentByTag("ReminderSetDialog") as ReminderSetDialog
            } else {
                ReminderSetDialog()
            }
            if (!dialog.isAdded) {
                dialog.margin = BaseApp.CONTEXT.resources.getDimensionPixelSize(com.my.base.R.dimen.dp_30)
            }
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return com.garnoza.dayslefttool.R.layout.dialog_reminder_set_layout
    }

    override fun onInit() {
        binding.tvCancel.clickWithTrigger(block = {
            dismissSafely()
            listener?.onDismiss()
        })
        binding.tvConfirm.clickWithTrigger(block = {
            when (binding.rgType.checkedRadioButtonId) {
                R.id.rb_one -> {
                     reminderType = 1
                }
                R.id.rb_three -> {
                    reminderType = 3
                }
                R.id.rb_five -> {
                    reminderType = 5
                }
                R.id.rb_seven -> {
                    reminderType = 7
                }
            }
            dismissSafely()
            listener?.onResult(reminderType)
        })
    }

    override fun onReady() {
        lifecycleScope.launchWhenResumed {
            // Any value other than 1, 3, 5 or 7 leaves the group as the layout set it.
            when (reminderType) {
                1 -> {
                    binding.rgType.clearCheck()
                    binding.rgType.check(binding.rbOne.id)
                }
                3 -> {
                    binding.rgType.clearCheck()
                    binding.rgType.check(binding.rbThree.id)
                }
                5 -> {
                    binding.rgType.clearCheck()
                    binding.rgType.check(binding.rbFive.id)
                }
                7 -> {
                    binding.rgType.clearCheck()
                    binding.rgType.check(binding.rbSeven.id)
                }
            }
        }
    }

    fun refresh() {
        dismissSafely()
    }

    /**
     * Sets reminderType before show so that onReady, which runs later, reads the value passed
     * here.
     */
    fun showWithType(fragmentManager: FragmentManager, reminderTypeId: Int) {
        this.reminderType = reminderTypeId
        show(fragmentManager, "ReminderSetDialog")
    }
}
