/*
 * Presents the account deletion dialog as a full-screen panel with a bottom animation and routes
 * its three buttons to two listeners. getInstance reuses a fragment registered under the tag that
 * showDialog uses, and configures only one that is not yet attached.
 */
package com.garnoza.dayslefttool.ui.dialog

import androidx.fragment.app.FragmentManager
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.DialogDeleteAccountLayoutBinding
import app.view.clickWithTrigger

/**
 * Two listener paths: the close button calls deleteAccountListener.onCancel, while the cancel and
 * confirm texts use the inherited listener.
 */
class DeleteAccountDialog : BaseDialogFragment<DialogDeleteAccountLayoutBinding>() {
    companion object {
        fun getInstance(fragmentManager: FragmentManager): DeleteAccountDialog {
            val dialog = if (fragmentManager.findFragmentByTag("DeleteAccountDialog") != null) {
                fragmentManager.findFragmentByTag("DeleteAccountDialog") as DeleteAccountDialog
            } else {
                DeleteAccountDialog()
            }

            if (dialog.isAdded) {
                return dialog
            }
            // Margin, full-screen mode and animation style are applied only to an unattached
            // instance, so a dialog already showing is returned unchanged.
            dialog.margin = BaseApp.CONTEXT.resources.getDimensionPixelSize(com.my.base.R.dimen.dp_30)
            dialog.fullScreen = true
            dialog.animStyle = R.style.DialogBottomAnimation
            return dialog
        }
    }

    interface DeleteAccountListener {
        fun onConfirm(reason:Int)
        fun onCancel()
    }

    var deleteAccountListener: DeleteAccountListener? = null

    override fun onInit() {
        // Reports through deleteAccountListener, not the inherited listener.
        binding.closeButton.clickWithTrigger {
            dismissSafely()
            deleteAccountListener?.onCancel()
        }
        binding.cancelText.clickWithTrigger {
            dismissSafely()
            listener?.onDismiss()
        }
        binding.confirmText.clickWithTrigger {
            // Unlike the other two buttons, this one calls no dismissSafely before notifying;
            // closeDialog is the public way to close the dialog afterwards.
            listener?.onResult(null)
        }
    }

    override fun onReady() {
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_delete_account_layout
    }

    fun closeDialog() {
        dismissSafely()
    }

    /**
     * Replaces any listener set earlier; only the close button reaches it.
     */
    fun setListener(listener: DeleteAccountListener) {
        this.deleteAccountListener = listener
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, "DeleteAccountDialog")
    }

}
