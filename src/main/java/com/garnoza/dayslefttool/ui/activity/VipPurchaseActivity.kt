/*
 * Shows the subscription plans and drives buying, restoring and code redemption, acting as the
 * BillingCallback that BillingManager reports prices and purchase results to. initData asks the
 * view model for products; onPricesLoaded copies the store prices into viewModel.vipPrices and
 * posts them to productsLiveData, whose observer fills the adapter and updates the buy button.
 * Purchase outcomes are posted to buyStatusLiveData, whose observer closes the loading dialog and
 * then runs handleBuyStatus. Long-running actions are wrapped in showLoadDialog and
 * hideLoadDialog, which defer work until the activity is resumed. The sign-in launcher can run a
 * stored pendingAction once sign-in and the view model's toLogin both succeed.
 */
package com.garnoza.dayslefttool.ui.activity

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import billing.BillingCallback
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ToastUtils
import com.cc.billing.BillingManager
import com.gyf.immersionbar.ImmersionBar
import com.my.common.base.view.BaseDialogFragment
import com.my.common.base.view.BaseVMActivity
import com.my.common.base.weight.decoration.GridItemDecoration
import com.my.common.repository.CommonRepository
import com.my.common.ui.activity.WebViewActivity
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.VipPriceBean
import com.garnoza.dayslefttool.databinding.ActivityVipPurchaseBinding
import com.garnoza.dayslefttool.ui.adapter.VipPurchaseAdapter
import com.garnoza.dayslefttool.ui.dialog.ExchangeVipDialog
import com.garnoza.dayslefttool.ui.dialog.LoadingDialog
import com.garnoza.dayslefttool.util.FirebaseLoginHelper
import com.garnoza.dayslefttool.vm.VipPurchaseVModel
import event.EventMessage
import app.view.clickWithTrigger
import app.view.dpToPx
import purchase.PurchaseStatus
import app.util.TextSpanUtils

class VipPurchaseActivity : BaseVMActivity<VipPurchaseVModel, ActivityVipPurchaseBinding>(), BillingCallback {

    /**
     * Time of the last accepted price click, in milliseconds; onPriceSelected compares against it
     * and only updates it on an accepted click.
     */
    var lastClickTime = 0L
    var loadingDialog: LoadingDialog? = null
    var exchangeDialog: ExchangeVipDialog? = null
    /**
     * Created in loadData from FirebaseLoginHelper.createLoginLauncher and passed to launchSignIn
     * by the buy button and the redeem-code link.
     */
    var purchaseLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Work to run after a sign-in succeeds; only the redeem-code link sets it, and the stored
     * lambda sets it back to null when it runs.
     */
    var pendingAction: (() -> Unit)? = null
    var adapter: VipPurchaseAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_purchase
    }

    override fun initData() {
        viewModel?.getSubscribeProductList()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBar(binding.titleLayout)
            .init()
    }

    override fun initListener() {
        // When CommonRepository.isVip is true, subscribes to the chosen plan; otherwise it starts
        // sign-in. Either way the loading dialog is shown first.
        binding.buyLayout.clickWithTrigger {
            // 统计：购买按钮点击
            EventTracker.logBuyClick()
            // 已登录→开始支付流程
            if (CommonRepository.isVip) {
                showLoadDialog {
                    val selectProduct = viewModel?.productsLiveData?.value?.firstOrNull { it.isChoose }
                    // With no chosen product this passes an empty key.
                    viewModel?.toSubscribe(this, selectProduct?.key ?: "")
                }
            } else {
                // 未登录→显示登录界面
                showLoadDialog { FirebaseLoginHelper.launchSignIn(purchaseLauncher) }
            }
        }
        updateBuyButton()
        // Paired with unregister in onDestroy so BillingManager stops calling back into a
        // destroyed activity.
        BillingManager.register(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.productsLiveData?.observe(this) {
            adapter?.setList(it)
            updateBuyButton()
        }
        viewModel?.buyStatusLiveData?.observe(this) {
            // The status is handled only after the loading dialog reports it has finished, so
            // toasts and finish() follow the dialog closing.
            hideLoadDialog(false) { handleBuyStatus(it) }
        }
    }

    fun SpannableString.applyClickSpan(
        data: String, block: () -> Unit
    ): SpannableString {
        // Spans the first occurrence of data. For example, data "Terms" in "See Terms" gives start
        // 4 and end 9.
        val indexStart = indexOf(data)
        val indexEnd = indexStart + data.length
        TextSpanUtils.addClickSpan(
            this, indexStart, indexEnd, false, com.my.base.R.color.color_11, block
        )
        return this
    }

    /**
     * 根据是否有选中的价格更新购买按钮的可点击状态
     */
    fun updateBuyButton() {
        // Called at setup and on every product list emission, so the button follows whichever plan
        // has isChoose set.
        val item = viewModel?.productsLiveData?.value?.firstOrNull { it.isChoose }
        if (item != null) {
            binding.buyLayout.isClickable = true
            binding.buyLayout.setBackgroundResource(R.drawable.bg_btn_vip_buy_clickable)
        } else {
            binding.buyLayout.isClickable = false
            binding.buyLayout.setBackgroundResource(R.drawable.bg_btn_vip_buy_un_click)
        }
    }

    private fun handleBuyStatus(status: Int?) {
        when (status) {
            PurchaseStatus.SUCCESS -> {
                //会员状态有变化需要通知用户信息更新
                EventBus.getDefault().post(EventMessage("USER_INFO_CHANGE", null))
                // The event is posted at once, but the toast and finish() wait until the activity
                // is resumed.
                lifecycleScope.launchWhenResumed {
                    ToastUtils.showShort(getString(R.string.toast_subscription_success))
                    this@VipPurchaseActivity.finish()
                }
            }

            PurchaseStatus.RESTORED -> {
                //会员状态有变化需要通知用户信息更新
                EventBus.getDefault().post(EventMessage("USER_INFO_CHANGE", null))
            }

            // FAILED, and any status not listed here, leaves the screen as it is.
            PurchaseStatus.FAILED -> {}
        }
    }

    override fun initView() {
        binding.backButton.clickWithTrigger { finish() }
    }

    override fun loadData() {
        initRecycler()
        initRestoreText()
        initAgreementText()
        // Must be set before any showLoadDialog or hideLoadDialog call; both do nothing to the
        // dialog while it is null.
        loadingDialog = LoadingDialog.getOrCreate(supportFragmentManager)
        //登录界面返回结果的回调
        purchaseLauncher = FirebaseLoginHelper.createLoginLauncher(
            activity = this, successBlock = {
                showLoadDialog {
                    viewModel?.toLogin { success ->
                        if (success) {
                            // Order matters: the user info event is posted and the dialog is
                            // closed before any pending action runs.
                            EventBus.getDefault().post(EventMessage<Any>("USER_INFO_CHANGE"))
                            hideLoadDialog(false) { }
                            // 登录成功后执行待处理的操作
                            pendingAction?.invoke()
                        } else {
                            hideLoadDialog(false) { }
                        }
                    }
                }
            }, failBlock = {
            hideLoadDialog(false) { }
        })
        exchangeDialog = ExchangeVipDialog.getInstance(supportFragmentManager)
    }

    fun initRestoreText() {
        val tipsData = getString(R.string.vip_btn_restore)
        val strTips = String.format(getString(R.string.vip_buy_tips_format), tipsData)
        val tipsSS = SpannableString(strTips)
        val start = strTips.indexOf(tipsData)
        // The end is the start plus the link text length. For example, "Restore" inside "Tap
        // Restore" gives start 4 and end 11.
        val end = tipsData.length + strTips.indexOf(tipsData)
        TextSpanUtils.addClickSpan(
            tipsSS,
            start,
            end,
            true,
            com.my.base.R.color.color_24
        ) {
            // 统计：恢复按钮点击
            EventTracker.logRestoreClick()
            showLoadDialog {
                // The result toast is shown only after the loading dialog finishes closing.
                viewModel?.getUserInfo { success ->
                    hideLoadDialog(false) {
                        if (success) {
                            ToastUtils.showShort(getString(R.string.vip_restore_toast_success))
                        } else {
                            ToastUtils.showShort(getString(R.string.vip_restore_toast_fail))
                        }
                    }
                }
            }
        }
        binding.tipsText.apply {
            text = tipsSS
            linksClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun initAgreementText() {
        val agreement1 = getString(R.string.vip_agreement_privacy)
        val agreement2 = getString(R.string.vip_agreement_use)
        val agreement3 = getString(R.string.vip_agreement_exchange)
        val agreementStr =
            getString(R.string.vip_agreement_format, agreement2, agreement1, agreement3)
        val spannable = SpannableString(agreementStr)
        spannable.applyClickSpan(agreement1) {
            WebViewActivity.start(this@VipPurchaseActivity, WebViewActivity.getPrivacyUrl())
        }
        spannable.applyClickSpan(agreement2) {
            WebViewActivity.start(this@VipPurchaseActivity, WebViewActivity.getUserAgreementUrl())
        }
        spannable.applyClickSpan(agreement3) {
            // 兑换码：如果已登录直接显示兑换码弹窗，否则先登录再显示
            if (CommonRepository.isVip) {
                showExchangeDialog()
            } else {
                // The loading dialog is shown directly here rather than through showLoadDialog, so
                // it appears without waiting for the resumed state.
                loadingDialog?.showDialog(supportFragmentManager)
                // This is stored before sign-in starts so the login callback can open the redeem
                // dialog afterwards. It clears itself so it runs only once.
                pendingAction = {
                    showExchangeDialog()
                    pendingAction = null
                }
                FirebaseLoginHelper.launchSignIn(purchaseLauncher)
            }
        }
        binding.agreementText.apply {
            text = spannable
            linksClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onPricesLoaded(iapKeyPrices: MutableMap<String, String>?) {
        if (iapKeyPrices != null) {
            // Each price is written onto the matching vipPrices entry in place. Product ids with
            // no matching key are ignored.
            iapKeyPrices.forEach { (productId, price) ->
                viewModel?.vipPrices?.firstOrNull { it.key == productId }?.displayPrice = price
            }
        }
        // This posts even when the price map is null. postValue lets the billing callback arrive
        // off the main thread.
        viewModel?.productsLiveData?.postValue(viewModel?.vipPrices)
    }

    override fun onPurchaseSuccess(
        orderId: String?,
        orderJson: String?,
        token: String?,
        isRestore: Boolean
    ) {
        if (isRestore) {
            // A restored purchase refreshes user info, then always posts status 3 and shows the
            // already-subscribed toast, whatever the refresh returned.
            viewModel?.getUserInfo { success ->
                viewModel?.buyStatusLiveData?.postValue(3)
                ToastUtils.showShort(R.string.vip_buy_toast_already)
            }
        } else {
            // The count is reset to 3 before each new purchase report.
            viewModel?.remainingTries = 3
            viewModel?.toReportSubscribeStatus(orderId, orderJson, token)
        }
    }

    override fun onBillingReady() {

    }

    fun initEvent() {

    }

    override fun onPurchaseFailed() {
        // A failure posts 2 and a cancellation posts 0. Neither value is one of the statuses
        // handleBuyStatus acts on by name in its listed branches here.
        viewModel?.buyStatusLiveData?.postValue(2)
    }

    override fun onPurchaseCancelled() {
        viewModel?.buyStatusLiveData?.postValue(0)
    }

    fun initRecycler() {
        adapter = VipPurchaseAdapter(null)
        binding.priceList.layoutManager = LinearLayoutManager(this)
        binding.priceList.addItemDecoration(
            GridItemDecoration.Builder(this)
                .setIsVerticalFlag(false)
                .setSpace(dpToPx(8))
                .build()
        )
        binding.priceList.isNestedScrollingEnabled = false
        binding.priceList.adapter = adapter
        adapter?.setListener(object : VipPurchaseAdapter.OnVipPriceClickListener {
            override fun onItemClick(item: VipPriceBean, position: Int) {
                onPriceSelected(item)
            }
        })
    }

    fun onPriceSelected(item: VipPriceBean) {
        // Ignores clicks within 100 ms of the last accepted one. With an accepted click at 1000, a
        // click at 1080 is dropped and one at 1150 is taken, since 1150 - 1000 = 150.
        if (System.currentTimeMillis() - lastClickTime <= 100) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        viewModel?.selectPricePlan(item.name)
    }

    fun showExchangeDialog() {
        // The callback is replaced on every call. onResult expects the entered code as a String,
        // and the cast throws for anything else.
        exchangeDialog?.withListener(object : BaseDialogFragment.DialogCallback {
            override fun onResult(data: Any?) {
                val code = data as String
                showLoadDialog {
                    viewModel?.exchangeVip(code) { success ->
                        if (success) {
                            // After a successful redemption, user info is refreshed. Then,
                            // whatever that refresh returns, the event is posted, both dialogs
                            // close and the activity finishes.
                            viewModel?.getUserInfo { success ->
                                //会员状态有变化需要通知用户信息更新
                                EventBus.getDefault().post(EventMessage("USER_INFO_CHANGE", null))
                                exchangeDialog?.dismissSafely()
                                hideLoadDialog(false) {}
                                this@VipPurchaseActivity.finish()
                            }
                        } else {
                            hideLoadDialog(false) { }
                        }
                    }
                }
            }

            override fun onDismiss() {
            }

        })
        exchangeDialog?.showDialog(supportFragmentManager)
    }


    override fun onDestroy() {
        super.onDestroy()
        BillingManager.unregister(this)
    }

    fun showLoadDialog(block: () -> Unit) {
        // Work queued here waits until the activity is resumed. lifecycleScope cancels it if the
        // activity is destroyed first.
        lifecycleScope.launchWhenResumed {
            loadingDialog?.showDialog(supportFragmentManager)
            block.invoke()
        }
    }

    fun hideLoadDialog(isSuccess: Boolean, block: () -> Unit) {
        lifecycleScope.launchWhenResumed {
            // The block is not run directly: it becomes the dialog's finish listener. It is
            // installed before loadingFinish so it is in place when the dialog finishes.
            loadingDialog?.finishListener = LoadingDialog.OnFinishListener {
                block.invoke()
            }
            loadingDialog?.loadingFinish(isSuccess)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, VipPurchaseActivity::class.java)
            // With a null context, no activity is started.
            context?.startActivity(intent)
        }
    }
}
