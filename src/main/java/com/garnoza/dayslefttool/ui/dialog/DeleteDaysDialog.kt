/*
 * Confirms deleting a days entry and passes the caller-set days value back through the inherited
 * listener's onResult, or calls onDismiss on cancel, dismissing first in both cases. getInstance
 * reuses a fragment under the tag that showDialog shows it with.
 */
package com.garnoza.dayslefttool.ui.dialog

import androidx.fragment.app.FragmentManager
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.DialogDeleteDaysLayoutBinding
import app.view.clickWithTrigger

class DeleteDaysDialog : BaseDialogFragment<DialogDeleteDaysLayoutBinding>() {

    /**
     * Set by the caller before showing and read only when confirm is clicked, so a change made
     * while the dialog is open is still reported; defaults to 0.
     */
    var days = 0

    companion object {
        fun getInstance(fragmentManager: FragmentManager): DeleteDaysDialog {
            val dialog = if (fragmentManager.findFragmentByTag("DeleteDaysDialog") != null) {
                fragmentManager.findFragmentByTag("DeleteDaysDialog") as DeleteDaysDialog
            } else {
                DeleteDaysDialog()
            }

            if (dialog.isAdded) {
                return dialog
            }
            dialog.margin = BaseApp.CONTEXT.resources.getDimensionPixelSize(com.my.base.R.dimen.dp_30)
            return dialog
        }
    }

    override fun onInit() {
        binding.cancelText.clickWithTrigger {
            dismissSafely()
            listener?.onDismiss()
        }
        binding.confirmText.clickWithTrigger {
            dismissSafely()
            listener?.onResult(days)
        }
    }

    override fun onReady() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_delete_days_layout
    }

    fun closeDialog() {
        dismissSafely()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, "DeleteDaysDialog")
    }
}
