/*
 * A feedback dialog with a suggestion field, an email field and a submit button. Text watchers on
 * both fields call updateSubmitButton, which enables submit and changes its background only while
 * both fields are non-empty. The suggestion watcher also refreshes a character counter. Submit
 * passes both raw strings to the listener set through setListener or setListenerNonNull. onReady
 * clears both fields once the dialog is resumed. getInstance and showDialog share the tag
 * "FeedbackDialog", so an existing instance is reused.
 */
package com.garnoza.dayslefttool.ui.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.my.base.BaseApp
import com.my.common.base.view.BaseDialogFragment
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.DialogFeedbackLayoutBinding
import app.view.clickWithTrigger

class FeedbackDialog : BaseDialogFragment<DialogFeedbackLayoutBinding>() {



    /**
     * While this is null, tapping submit does nothing.
     */
    private var feedbackListener: FeedbackListener? = null


    /*
    * 反馈的监听
    * */
    interface FeedbackListener {

        fun onSubmit(suggest: String, email: String)
        fun onCancel()

    }

    override fun onInit() {
        binding.etSuggest.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                // For example, typing "abc" gives a length of 3, which is formatted into the
                // counter string as "3".
                val length = if (!TextUtils.isEmpty(text)) text.length else 0
                binding.tvSuggestNumber.text = String.format(
                    getString(R.string.dialog_feedback_suggest_number_format),
                    length.toString()
                )
                // Both watchers call this, so the button state always reflects the latest text in
                // both fields.
                updateSubmitButton()
            }
        })

        binding.etEmail.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                updateSubmitButton()
            }
        })

        binding.tvSubmitBtn.clickWithTrigger {
            val suggest = binding.etSuggest.text.toString()
            val email = binding.etEmail.text.toString()
            // The text is sent untrimmed, and the email format is not checked. Only the
            // isClickable state set by updateSubmitButton keeps empty input from getting here.
            feedbackListener?.onSubmit(suggest, email)
        }

        // Both fields start empty, so submit starts disabled until updateSubmitButton sees text in
        // each.
        binding.tvSubmitBtn.isClickable = false

    }

    override fun onReady() {

        // The counter shows 0 at once, before the fields are cleared below.
        binding.tvSuggestNumber.text = String.format(
            getString(R.string.dialog_feedback_suggest_number_format),
            "0"
        )

        // Clearing waits until the dialog is resumed, so a reused instance shows empty fields. The
        // setText calls fire the watchers, which reset the counter and the button state.
        lifecycleScope.launchWhenResumed {
            binding.etSuggest.setText("")
            binding.etEmail.setText("")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_feedback_layout
    }


    /*
    * 更改提交按钮颜色
    * */
    fun updateSubmitButton() {
        val suggestTxt = binding.etSuggest.text.toString()
        val emailTxt = binding.etEmail.text.toString()

        // TextUtils.isEmpty checks only for length zero, so text made of spaces still enables
        // submit.
        if (!TextUtils.isEmpty(suggestTxt) && !TextUtils.isEmpty(emailTxt)) {
            binding.tvSubmitBtn.setBackgroundResource(R.drawable.bg_btn_feedback_clickable_shape)
            binding.tvSubmitBtn.isClickable = true
        } else {
            binding.tvSubmitBtn.setBackgroundResource(R.drawable.bg_btn_feedback_un_click_shape)
            binding.tvSubmitBtn.isClickable = false
        }

    }

    fun getFeedbackListener(): FeedbackListener? {
        return feedbackListener
    }


    /**
     * Passing null clears the listener, which makes submit do nothing.
     */
    fun setListener(listener: FeedbackListener?) {
        this.feedbackListener = listener
    }

    fun setListenerNonNull(listener: FeedbackListener) {
        this.feedbackListener = listener
    }

    companion object {

        fun getInstance(fragmentManager: FragmentManager): FeedbackDialog {
            // This reuses an instance the same way as ExchangeVipDialog. A detached instance gets
            // margin, outCancel and keyEnable set again, just as a new one does.
            return (fragmentManager.findFragmentByTag("FeedbackDialog") as FeedbackDialog?)?.run {
                if (isAdded) {
                    this
                } else {
                    val size =
                        BaseApp.CONTEXT.resources.getDimensionPixelSize(com.my.base.R.dimen.dp_30)
                    this.margin = size
                    this.outCancel = true
                    this.keyEnable = true
                    this
                }
            } ?: FeedbackDialog().apply {
                val size =
                    BaseApp.CONTEXT.resources.getDimensionPixelSize(com.my.base.R.dimen.dp_30)
                this.margin = size
                this.outCancel = true
                this.keyEnable = true
            }
        }
    }

    fun dismissDialog() {
        this.dismissSafely()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // This tag must stay the same as the one getInstance looks up, or a new instance is made
        // every time.
        show(fragmentManager, "FeedbackDialog")
    }
}
