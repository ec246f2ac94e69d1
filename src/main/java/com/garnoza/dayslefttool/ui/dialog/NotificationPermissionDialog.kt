/*
 * Two-button dialog. Both buttons close it and then report the choice through the inherited
 * listener: cancel calls onDismiss, and confirm calls onResult with null, so the caller acts on
 * the confirm path. Instances come from getOrCreate, which reuses a registered fragment, and are
 * shown with showDialog under the same tag.
 */
package com.garnoza.dayslefttool.ui.dialog

import androidx.fragment.app.FragmentManager
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.DialogNotificationPermissionLayoutBinding
import app.view.clickWithTrigger

class NotificationPermissionDialog : BaseDialogFragment<DialogNotificationPermissionLayoutBinding>() {

    companion object {
        fun getOrCreate(fragmentManager: FragmentManager): NotificationPermissionDialog {
            val dialog: NotificationPermissionDialog
            // The lookup uses the same tag string as showDialog, so an instance already in the
            // manager is returned.
            if (fragmentManager.findFragmentByTag("NotificationPermissionDialog") != null) {
                dialog = fragmentManager.findFragmentByTag("NotificationPermissionDialog") as NotificationPermissionDialog
            } else {
                dialog = NotificationPermissionDialog()
            }
            // The margin is applied only while the dialog is not added, so a visible dialog is
            // left unchanged.
            if (!dialog.isAdded) {
                dialog.margin = BaseApp.CONTEXT
                    .resources.getDimensionPixelSize(com.my.base.R.dimen.dp_30)
            }
            return dialog
        }
    }

    override fun onInit() {
        binding.tvCancel.clickWithTrigger {
            dismissDialog()
            listener?.onDismiss()
        }
        // Confirm passes null as the result; the call itself is the signal.
        binding.tvConfirm.clickWithTrigger {
            dismissDialog()
            listener?.onResult(null)
        }
    }

    override fun onReady() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_notification_permission_layout
    }

    fun dismissDialog() {
        dismissSafely()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        this.show(fragmentManager, "NotificationPermissionDialog")
    }
}
