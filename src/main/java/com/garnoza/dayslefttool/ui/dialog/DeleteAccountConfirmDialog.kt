/*
 * Asks the user to confirm account deletion and reports the choice through the inherited listener:
 * cancel calls onDismiss and confirm calls onResult with null, each after dismissing. getInstance
 * reuses any fragment already registered under the same tag that showDialog uses.
 */
package com.garnoza.dayslefttool.ui.dialog

import androidx.fragment.app.FragmentManager
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.DialogDeleteAccountConfirmLayoutBinding
import app.view.clickWithTrigger

class DeleteAccountConfirmDialog : BaseDialogFragment<DialogDeleteAccountConfirmLayoutBinding>() {
    companion object {
        fun getInstance(fragmentManager: FragmentManager): DeleteAccountConfirmDialog {
            // The tag must stay equal to the one in showDialog; otherwise the lookup never finds a
            // shown instance and a new one is built each time.
            val dialog = if (fragmentManager.findFragmentByTag("DeleteAccountConfirmDialog") != null) {
                fragmentManager.findFragmentByTag("DeleteAccountConfirmDialog") as DeleteAccountConfirmDialog
            } else {
                DeleteAccountConfirmDialog()
            }

            // An already attached dialog is returned before margin is set, so a showing instance
            // keeps its current settings.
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
            listener?.onResult(null)
        }
    }

    override fun onReady() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_delete_account_confirm_layout
    }

    fun closeDialog() {
        dismissSafely()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, "DeleteAccountConfirmDialog")
    }
}
