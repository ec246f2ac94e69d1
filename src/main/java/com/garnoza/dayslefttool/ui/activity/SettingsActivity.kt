/*
 * Shows the settings screen: the account header with sign-in, VIP and log-out actions, a switch
 * for showing expired items, the notification switch and time, agreement links with account
 * deletion, and rating and feedback entry points. The view model's userInfoLiveData is the single
 * source for the header and notification views: its observer calls updateUserInfo, and every
 * USER_INFO_CHANGE event re-posts CommonRepository.userInfo into it. Each network action is
 * wrapped as showLoadDialog, then a view-model call, then hideLoadDialog with the call's Boolean
 * result. The dialog instances are fetched in initListener, and every click handler reaches them
 * through safe calls.
 */
package com.garnoza.dayslefttool.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.my.common.base.view.BaseDialogFragment
import com.my.common.base.view.BaseVMActivity
import com.my.common.repository.CommonRepository
import com.my.common.ui.activity.WebViewActivity
import com.permissionx.guolindev.request.ExplainScope
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.ActivitySettingsBinding
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.ui.dialog.DeleteAccountConfirmDialog
import com.garnoza.dayslefttool.ui.dialog.EvaluateDialog
import com.garnoza.dayslefttool.ui.dialog.FeedbackDialog
import com.garnoza.dayslefttool.ui.dialog.LoadingDialog
import com.garnoza.dayslefttool.ui.dialog.LogOutConfirmDialog
import com.garnoza.dayslefttool.ui.dialog.NotificationPermissionDialog
import com.garnoza.dayslefttool.ui.dialog.SetNotifyTimeDialog
import com.garnoza.dayslefttool.util.FirebaseLoginHelper
import com.garnoza.dayslefttool.vm.SettingsVModel
import bean.UserInfoBean
import app.util.ImageLoader
import app.util.TextSpanUtils
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import app.view.clickWithTrigger
import analytics.EventTracker
import helper.RateHelper
import com.permissionx.guolindev.PermissionX

// The names this screen reads for the views of activity_settings.
private val ActivitySettingsBinding.settingNotification get() = viewNotificationLayout
private val ActivitySettingsBinding.settingScreen get() = viewScreenLayout
private val ActivitySettingsBinding.layoutTitle get() = clTitleLayout
private val ActivitySettingsBinding.tvHead get() = tvTitle
private val ActivitySettingsBinding.ivBack get() = ivBackBtn
private val ActivitySettingsBinding.ivAvatar get() = ivUserAvatar
private val ActivitySettingsBinding.tvUserDesc get() = tvUserDescribe
private val ActivitySettingsBinding.rlEvaluation get() = clAboutRateLayout
private val ActivitySettingsBinding.rlFeedback get() = clAboutMailLayout

class SettingsActivity: BaseVMActivity<SettingsVModel, ActivitySettingsBinding>() {

    /**
     * Dialog fields stay null until initListener looks them up from supportFragmentManager; each
     * use goes through ?. so a call made before that does nothing.
     */
    var setNotifyTimeDialog: SetNotifyTimeDialog? = null
    var deleteAccountConfirmDialog: DeleteAccountConfirmDialog? = null
    var loadingDialog: LoadingDialog? = null
    var evaluateDialog: EvaluateDialog? = null
    var feedbackDialog: FeedbackDialog? = null
    var logOutConfirmDialog: LogOutConfirmDialog? = null
    var notificationPermissionDialog: NotificationPermissionDialog? = null
    /**
     * Filled in initListener; its success and fail blocks are what close the loading dialog opened
     * before a sign-in launch.
     */
    var loginLauncher: ActivityResultLauncher<Intent>? = null
    override fun getLayoutId(): Int = R.layout.activity_settings

    override fun initView() {
        binding.ivBack.setOnClickListener { onBackClicked(it) }
        binding.tvHead.text = getString(R.string.settings_title)
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBar(binding.layoutTitle)
            .statusBarDarkFont(true)
            .init()
    }
    override fun initData() {
        viewModel?.initUserInfo()
    }

    override fun initListener() {
        EventTracker.logSettingsShow()
        binding.settingScreen.tvSettingTitle.text= getString(R.string.settings_screen_title)
        binding.settingScreen.tvSettingName.text = getString(R.string.settings_screen_name)
        binding.settingScreen.tvSettingDescribe.text = getString(R.string.settings_screen_describe)
        // Mirrors the stored preference; onShowExpiredSwitchChanged writes changes back to
        // AppRepository.
        binding.settingScreen.switchSetting.isChecked = AppRepository.isShowExpired
        binding.settingNotification.tvSettingTitle.text = getString(R.string.settings_notification_title)
        binding.settingNotification.tvSettingName.text = getString(R.string.settings_notification_name)
        binding.settingNotification.tvSettingDescribe.text = getString(R.string.settings_notification_describe)
        // Shown as on and not directly clickable until updateUserInfo applies the real pushState;
        // toggling goes through the rlSettingItem handler instead.
        binding.settingNotification.switchSetting.isChecked = true
        binding.settingNotification.switchSetting.isClickable = false
        setupAgreementText()
        deleteAccountConfirmDialog = DeleteAccountConfirmDialog.getInstance(supportFragmentManager)
        logOutConfirmDialog = LogOutConfirmDialog.getOrCreate(supportFragmentManager)
        loadingDialog = LoadingDialog.getOrCreate(supportFragmentManager)
        evaluateDialog= EvaluateDialog.getInstance(supportFragmentManager)
        feedbackDialog= FeedbackDialog.getInstance(supportFragmentManager)
        notificationPermissionDialog= NotificationPermissionDialog.getOrCreate(supportFragmentManager)
        setNotifyTimeDialog = SetNotifyTimeDialog.getInstance(supportFragmentManager)
        setNotifyTimeDialog?.withListener(object : BaseDialogFragment.DialogCallback {
            override fun onResult(result: Any?) {
                showLoadDialog {
                    // 选中的时间无效时沿用当前用户的通知时间
                    val notifyTime = result as? String
                        ?: CommonRepository.userInfo?.pushTime ?: "09:00:00"
                    // Only the time changes here: the switch's current state is sent back
                    // unchanged, and modifyInfo's Boolean result decides whether the loading
                    // dialog finishes as success or failure.
                    viewModel?.modifyInfo(binding.settingNotification.switchSetting.isChecked, notifyTime) {
                        hideLoadDialog(it){}
                    }
                }
            }

            override fun onDismiss() {

            }
        })
        // 设置协议文本可点击
        binding.tvAgreement.linksClickable = true
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Prefixes the version name with "v", so version name 1.2.0 shows as v1.2.0.
        binding.tvVersion.text = "v${AppUtils.getAppVersionName()}"
        // On success the cached user (or an empty bean) is posted first so the header redraws,
        // then toLogin runs under the loading dialog; only a true result broadcasts
        // USER_INFO_CHANGE, which also reaches this screen through onEventReceived.
        loginLauncher = FirebaseLoginHelper.createLoginLauncher(activity = this, successBlock = {
            viewModel?.userInfoLiveData?.postValue(
                CommonRepository.userInfo ?: UserInfoBean.empty())
            showLoadDialog {
                viewModel?.toLogin {
                    if (it) {
                        hideLoadDialog(true) {}
                        // 发送登录成功事件
                        EventBus.getDefault().post(EventMessage<Any>("USER_INFO_CHANGE"))
                    } else {
                        hideLoadDialog(false) {}
                    }
                }
            }
        }, failBlock = {
            hideLoadDialog(false) {}
        })
    }

    override fun loadData() {
        // ===== 用户区域点击事件 =====
        binding.ivUserMore.clickWithTrigger {
            // Not signed in: the loading dialog opens first and stays up until the login
            // launcher's success or fail block hides it.
            if (!CommonRepository.isLogin()) {
                showLoadDialog {
                    FirebaseLoginHelper.launchSignIn(loginLauncher)
                }
            } else {
                // A signed-in user is sent to the purchase screen from this icon; updateUserInfo
                // hides the icon for memberType 2.
                VipPurchaseActivity.start(this)
            }
        }
        // 退出登录点击事件
        binding.clUserInfoLayout.clickWithTrigger {
            // The same sign-in path as the icon above; for a signed-in user this row opens the
            // log-out confirmation instead.
            if (!CommonRepository.isLogin()) {
                showLoadDialog {
                    FirebaseLoginHelper.launchSignIn(loginLauncher)
                }
            } else {
                // The listener is reattached on each tap. Firebase sign-out completes before the
                // view model's logout, and the event is posted only after toLogout calls back.
                logOutConfirmDialog?.withListener(object : BaseDialogFragment.DialogCallback {
                    override fun onResult(result: Any?) {
                        FirebaseLoginHelper.signOut(this@SettingsActivity) {
                            viewModel?.toLogout {
                                EventBus.getDefault().post(EventMessage<Any>("USER_INFO_CHANGE"))
                            }
                        }
                    }

                    override fun onDismiss() {

                    }
                })
                logOutConfirmDialog?.showDialog(supportFragmentManager)
            }
        }

        binding.settingScreen.switchSetting.setOnCheckedChangeListener{ button, isChecked->
            onShowExpiredSwitchChanged(button, isChecked)
        }
        // 设置通知设置点击事件
        binding.settingNotification.rlSettingItem.clickWithTrigger {
            EventTracker.logNotifyClick()
            // 申请通知权限
            requestNotificationPermission{
                showNotificationPermissionDialog {
                    // 显示加载对话框并切换通知开关
                    showLoadDialog {
                        viewModel?.modifyInfo(
                            !binding.settingNotification.switchSetting.isChecked,
                            CommonRepository.userInfo?.pushTime ?: "09:00:00"
                        ) {
                            hideLoadDialog(it) {}
                        }
                    }
                }
            }
        }

        // 设置通知时间点击事件
        binding.settingNotification.rlTimeNow.clickWithTrigger {
            // The time picker opens only while notifications are on, and it starts from the
            // LiveData user's pushTime or "09:00:00".
            if (binding.settingNotification.switchSetting.isChecked) {
                setNotifyTimeDialog?.showWithTime(supportFragmentManager, viewModel?.userInfoLiveData?.value?.pushTime ?: "09:00:00")
            }
        }

        // 设置评分点击事件
        binding.rlEvaluation.clickWithTrigger {
            EventTracker.logEvaluateClick()
            showEvaluateDialog()
        }
        // 设置反馈点击事件
        binding.rlFeedback.clickWithTrigger {
            EventTracker.logFeedbackClick()
            showFeedbackDialog()
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every value posted to userInfoLiveData, including null, redraws the header, the
        // notification row and the agreement text.
        viewModel?.userInfoLiveData?.observe(this) { userInfo ->
            updateUserInfo(userInfo)
        }
    }

    /**
     * 处理活动接收到的事件消息。
     *
     * @param event 接收到的事件消息，可以为null。
     */
    override fun onEventReceived(event: EventMessage<*>?) {
        super.onEventReceived(event)
        // 如果事件类型为“USER_INFO_CHANGE”，则更新用户信息
        if (event?.tag == "USER_INFO_CHANGE") {
            // The posted value may be null; updateUserInfo then falls back to an empty bean.
            viewModel?.userInfoLiveData?.postValue(CommonRepository.userInfo)
        }
    }

    /**
     * 辅助方法：向SpannableString中添加一个可点击的Span。
     * @param data 需要变为链接样式的文本。
     * @param block 点击事件的回调。
     * @return 返回添加好Span的SpannableString。
     */
    fun SpannableString.appendClickableSpan(
        data: String,
        block: () -> Unit
    ): SpannableString {
        // Only the first occurrence of data is styled; for data found at index 10 with length 5
        // the span covers 10 to 15.
        val start = indexOf(data)
        val end = start + data.length
        TextSpanUtils.addClickSpan(
            this,
            start,
            end,
            false,
            com.my.base.R.color.color_11,
            block
        )
        // Returns the same SpannableString it received, so the caller's reassignments keep one
        // object.
        return this
    }

    /**
     * 设置协议文本的可点击性。
     */
    fun setupAgreementText() {
        val privacyText = getString(R.string.settings_agreement_privacy)
        val useText = getString(R.string.settings_agreement_use)
        val deleteText = getString(R.string.settings_delete_account)
        // 根据是否登录，设置不同的协议文本内容
        val agreementContent = if (CommonRepository.isLogin()) {
            getString(R.string.settings_agreement_login_format, privacyText, useText, deleteText)
        } else {
            getString(R.string.settings_agreement_normal_format, privacyText, useText)
        }
        // 构建带链接的文本
        var spannableString = SpannableString(agreementContent)
        spannableString = spannableString.appendClickableSpan(privacyText){
            WebViewActivity.start(this,WebViewActivity.getPrivacyUrl())
        }
        spannableString = spannableString.appendClickableSpan(useText){
            WebViewActivity.start(this,WebViewActivity.getUseUrl())
        }
        // 只有在登录状态下 删除账号才是可点击的
        if (CommonRepository.isLogin()) {
            // The delete link gets a span only while logged in, so a logged-out user sees no
            // delete text at all.
            spannableString = spannableString.appendClickableSpan(deleteText){
                deleteAccountConfirmDialog?.withListener(object : BaseDialogFragment.DialogCallback {
                    override fun onResult(result: Any?) {
                        showLoadDialog {
                            // USER_INFO_CHANGE is posted only after the loading dialog reports
                            // finished, and only when deletion succeeded.
                            viewModel?.toDeleteAccount(this@SettingsActivity) { isSuccess ->
                                hideLoadDialog(isSuccess) {
                                    if (isSuccess) {
                                        EventBus.getDefault().post(EventMessage<Any>("USER_INFO_CHANGE"))
                                    }
                                }
                            }
                        }
                    }

                    override fun onDismiss() {

                    }
                })
                deleteAccountConfirmDialog?.showDialog(supportFragmentManager)
            }
        }
        // Replacing the text drops old spans; updateUserInfo calls this again, so the delete link
        // follows the login state.
        binding.tvAgreement.text = spannableString
    }
    /**
     * 更新用户信息UI。
     * @param userInfoBean 用户信息，可为null。
     */
    fun updateUserInfo(userInfoBean: UserInfoBean?) {
        // A null user is drawn exactly like an empty one, which ends in the sign-in texts below.
        val info = userInfoBean ?: UserInfoBean.empty()
        // 控制VIP标识与登录按钮的可见性
        if (info.memberType == 2) {
            binding.ivUserMore.visibility = View.GONE
            binding.ivUserVipLogo.visibility = View.VISIBLE
        } else {
            binding.ivUserMore.visibility = View.VISIBLE
            binding.ivUserVipLogo.visibility = View.GONE
        }
        // 加载头像
        ImageLoader.showResource(this,R.drawable.ic_user_avatar_default, binding.ivAvatar)
        if (!TextUtils.isEmpty(info.avatarUrl)) {
            info.avatarUrl?.toUri()?.also { avatarUrl ->
                ImageLoader.showUriWithPlaceholder(
                    this, avatarUrl,
                    R.drawable.ic_user_avatar_default, binding.ivAvatar
                )
            }
        }
        if (!TextUtils.isEmpty(info.nickname)) {
            binding.tvUserName.text = info.nickname
            // 根据会员状态更新描述文本
            if (info.memberType == 2) {
                // vipEndTime is read as epoch milliseconds; null becomes "0", so the date shown is
                // the epoch start, and text that is not a number makes toLong throw
                // NumberFormatException.
                binding.tvUserDesc.text = String.format(
                    getString(R.string.settings_user_vip_time_format),
                    TimeUtils.millis2String((info.vipEndTime ?: "0").toLong(),"yyyy-MM-dd")
                )
            } else {
                binding.tvUserDesc.text = getString(R.string.settings_user_describe_logout)
            }
        } else {
            binding.tvUserName.text = getString(R.string.settings_user_sign_in)
            binding.tvUserDesc.text = getString(R.string.settings_user_describe_login)
        }

        // 同步通知开关状态和时间
        if (info.pushState.equals("1")) {
            binding.settingNotification.switchSetting.isChecked = true
            binding.settingNotification.rlTimeNow.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(info.pushTime)) {
                // Re-formats the stored time without seconds, e.g. "21:30:00" becomes "21:30".
                binding.settingNotification.tvTimeValue.text = TimeUtils.millis2String(TimeUtils.string2Millis(info.pushTime,"HH:mm:ss"),"HH:mm")
            } else {
                binding.settingNotification.tvTimeValue.text = "09:00"
            }
        } else {
            binding.settingNotification.switchSetting.isChecked = false
            binding.settingNotification.rlTimeNow.visibility = View.GONE
        }
        // The VIP card follows CommonRepository.isSubscribed, not memberType, so the two VIP
        // indicators can disagree.
        if (CommonRepository.isSubscribed) {
            binding.cvVipLayout.visibility = View.GONE
        } else {
            binding.cvVipLayout.visibility = View.VISIBLE
        }
        // Rebuilt on every user update so the delete-account link matches the current login state.
        setupAgreementText()
    }
    /**
     * 处理屏幕设置开关变化时的逻辑。
     */
    private fun onShowExpiredSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        // The list refresh is posted only when the value really differs from what is stored, so
        // re-applying the stored value sends no event.
        if (isChecked != AppRepository.isShowExpired) {
            EventBus.getDefault().post(EventMessage<Any>("MAIN_REFRESH_LIST"))
        }
        AppRepository.isShowExpired = isChecked
    }

    /**
     * 显示 "评价" 对话框。
     */
    fun showEvaluateDialog() {
        evaluateDialog?.setListener(object :
            EvaluateDialog.EvaluateListener {
            override fun onRate(rate: Int) {
                EventTracker.logRateClick()
                // A rating of 5 or more goes to the store flow via RateHelper; anything lower
                // opens the feedback dialog instead.
                if (rate >= 5) {
                    RateHelper.rateApp(this@SettingsActivity)
                } else {
                    showFeedbackDialog()
                }
            }

            override fun onCancel() {

            }
        })
        evaluateDialog?.showDialog(supportFragmentManager)
    }

    fun showFeedbackDialog() {
        feedbackDialog?.setListenerNonNull(object : FeedbackDialog.FeedbackListener {
            override fun onSubmit(content: String, email: String) {
                EventTracker.logFeedbackSubmit()
                showLoadDialog {
                    // On success the feedback dialog is dismissed after the loading dialog
                    // finishes; on failure only a toast is shown and the dialog is left open.
                    viewModel?.submitMessage(content = content, email = email) {
                        hideLoadDialog(it) {
                            if (it) {
                                ToastUtils.showShort(getString(R.string.dialog_feedback_toast_success))
                                feedbackDialog?.dismissSafely()
                            } else {
                                ToastUtils.showShort(getString(R.string.dialog_feedback_toast_fail))
                            }
                        }
                    }
                }
            }

            override fun onCancel() {
            }
        })

        feedbackDialog?.showDialog(supportFragmentManager)
    }

    fun showLoadDialog(block: () -> Unit) {
        // launchWhenResumed holds the block until the activity is resumed, so neither the dialog
        // nor the action starts while it is in the background.
        lifecycleScope.launchWhenResumed {
            loadingDialog?.showDialog(supportFragmentManager)
            block.invoke()
        }
    }

    fun hideLoadDialog(isSuccess: Boolean ,block: () -> Unit) {
        lifecycleScope.launchWhenResumed {
            // The caller's block runs from the dialog's finish callback rather than directly; the
            // listener is replaced on each call, so only the latest block is kept.
            loadingDialog?.finishListener = object : LoadingDialog.OnFinishListener {
                override fun onFinish() {
                    block.invoke()
                }
            }
            loadingDialog?.loadingFinish(isSuccess)
        }
    }

    fun showNotificationPermissionDialog(block: () -> Unit) {
        // The flag is stored before showing, so the explanation dialog appears at most once while
        // the flag stays set; on later taps the toggle proceeds straight away.
        if (!AppRepository.isShowNotificationDialog) {
            AppRepository.isShowNotificationDialog = true
            notificationPermissionDialog?.withListener(object : BaseDialogFragment.DialogCallback {
                // Confirming opens this app's system details page, where notification access can
                // be changed.
                override fun onResult(result: Any?) {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", packageName, null)
                    }
                    startActivity(intent)
                }

                override fun onDismiss() {
                    // The toggle continues from dismissal, not from the confirm result.
                    block.invoke()
                }
            })
            notificationPermissionDialog?.showDialog(supportFragmentManager)
        } else {
            block.invoke()
        }
    }

    fun requestNotificationPermission(block: () -> Unit){
        val permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)

        // Set before the system permission prompt appears and cleared in onPermissionResult once
        // the activity is resumed again.
        CommonRepository.skipForegroundAd = true

        PermissionX.init(this)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                showPermissionRationale(scope, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->
                onPermissionResult(block,allGranted, grantedList, deniedList)
            }
    }
    /**
     * 显示权限申请理由说明。
     *
     * @param scope ExplainScope 对象，提供对话框展示工具
     * @param deniedList 被拒绝且需要说明的权限列表
     */
    private fun showPermissionRationale(
        scope: ExplainScope,
        deniedList: List<String>
    ) {
        val title = getString(R.string.permission_dialog_title)
        val confirmText = getString(R.string.permission_dialog_confirm)
        val cancelText = getString(R.string.permission_dialog_cancel)
        // PermissionX shows its reason dialog for the denied permissions; confirming asks again,
        // cancelling ends the request.
        scope.showRequestReasonDialog(deniedList, title, confirmText, cancelText)
    }

    /**
     * 权限申请结果回调
     *
     * @param allGranted 所有权限是否均已授予
     * @param grantedList 已授予的权限列表
     * @param deniedList 被拒绝的权限列表
     */
    private fun onPermissionResult(
        block: () -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // The flag is cleared whether or not permission was granted; a denial simply leaves the
        // notification switch untouched.
        lifecycleScope.launchWhenResumed {
            CommonRepository.skipForegroundAd = false
            if (allGranted) {
               block.invoke()
            }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // Builds an explicit intent for this screen; startActivity is skipped when context is
            // null.
            val intent = Intent(context, SettingsActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
