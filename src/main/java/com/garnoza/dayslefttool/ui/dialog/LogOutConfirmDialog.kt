/*
 * Two-button confirmation dialog. Both buttons dismiss the dialog before reporting through the
 * inherited listener: cancel calls onDismiss, and confirm calls onResult with null. Callers get
 * the instance from getOrCreate and show it with showDialog. Both use the same tag.
 */
package com.garnoza.dayslefttool.ui.dialog

import androidx.fragment.app.FragmentManager
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.DialogLogOutConfirmLayoutBinding
import app.view.clickWithTrigger

class LogOutConfirmDialog : BaseDialogFragment<DialogLogOutConfirmLayoutBinding>() {

    companion object {
        fun getOrCreate(fragmentManager: FragmentManager): LogOutConfirmDialog {
            val dialog: LogOutConfirmDialog
            // Returns the fragment already registered under the showDialog tag when present,
            // instead of creating another.
            if (fragmentManager.findFragmentByTag("LogOutConfirmDialog") != null) {
                dialog = fragmentManager.findFragmentByTag("LogOutConfirmDialog") as LogOutConfirmDialog
            } else {
                dialog = LogOutConfirmDialog()
            }
            // The margin is set only before the dialog is added.
            if (!dialog.isAdded) {
                dialog.margin = BaseApp.CONTEXT
                    .resources.getDimensionPixelSize(com.my.base.R.dimen.dp_30)
            }
            return dialog
        }
    }

    override fun onInit() {
        // Dismissal comes before the callback in both handlers, so the listener runs after
        // dismissal has been requested.
        binding.tvCancel.clickWithTrigger {
            dismissDialog()
            listener?.onDismiss()
        }
        binding.tvConfirm.clickWithTrigger {
            dismissDialog()
            listener?.onResult(null)
        }
    }

    override fun onReady() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_log_out_confirm_layout
    }

    fun dismissDialog() {
        dismissSafely()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        this.show(fragmentManager, "LogOutConfirmDialog")
    }
}
