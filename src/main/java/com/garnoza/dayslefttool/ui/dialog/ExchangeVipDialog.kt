/*
 * A dialog that collects a typed code and passes it to the listener held by BaseDialogFragment.
 * Cancel dismisses and then calls onDismiss. Confirm calls onResult with the raw field text and
 * leaves the dialog open. getInstance and showDialog share the tag "ExchangeVipDialog", so a shown
 * instance is found and reused.
 */
package com.garnoza.dayslefttool.ui.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.DialogExchangeVipLayoutBinding
import app.view.clickWithTrigger

class ExchangeVipDialog  : BaseDialogFragment<DialogExchangeVipLayoutBinding>() {



    override fun onInit() {
        // listener is held by BaseDialogFragment
        binding.cancelText.clickWithTrigger {
            dismissSafely()
            listener?.onDismiss()
        }

        binding.confirmText.clickWithTrigger {
            // The dialog stays open here, so the caller must close it with dismissDialog once it
            // has handled the code.
            listener?.onResult(binding.codeEdit.text.toString())
        }
    }

    override fun onReady() {
        lifecycleScope.launchWhenResumed {
            // This runs only once the dialog is resumed, so a reused instance opens with an empty
            // field.
            binding.codeEdit.setText("")
        }
    }



    companion object {

        fun getInstance(fragmentManager: FragmentManager): ExchangeVipDialog {
            // If the found instance is added, it is returned untouched. If not, its margin is set
            // again, just as on a fresh instance.
            return (fragmentManager.findFragmentByTag("ExchangeVipDialog") as ExchangeVipDialog?)?.run {
                if (isAdded) {
                    this
                } else {
                    val size =
                        BaseApp.CONTEXT.resources.getDimensionPixelSize(com.my.base.R.dimen.dp_30)
                    this.margin = size
                    this
                }
            } ?: ExchangeVipDialog().apply {
                val size =
                    BaseApp.CONTEXT.resources.getDimensionPixelSize(com.my.base.R.dimen.dp_30)
                this.margin = size
            }
        }
    }
    fun dismissDialog() {
        this.dismissSafely()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, "ExchangeVipDialog")
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_exchange_vip_layout
    }

}
