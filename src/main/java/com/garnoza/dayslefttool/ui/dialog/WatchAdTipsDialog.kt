/*
 * A dialog that shows progress toward an ad-watching reward: a one-row grid of slots, filled for
 * ads already watched, plus description and tips text. Info is fetched from AppRepository on
 * Dispatchers.IO, and binding happens back on Dispatchers.Main. The confirm button passes control
 * to WatchAdListener, which may first require login for non-VIP users. It then gets reload and
 * stop callbacks while a loading dialog is shown. Reload fetches the watch record, merges the VIP
 * fields into the saved user info and rebinds. bindWatchAdInfo rewrites the shared totalSlots,
 * watchedCount and watchFlags state, and the grid and texts are rebuilt from it.
 */
package com.garnoza.dayslefttool.ui.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.my.base.BaseApp
import com.my.base.R as BaseR
import com.my.common.base.view.BaseDialogFragment
import com.my.common.base.weight.decoration.GridItemDecoration
import com.my.common.repository.CommonRepository
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.WatchAdInfoBean
import com.garnoza.dayslefttool.databinding.DialogWatchAdTipsLayoutBinding
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.ui.adapter.WatchAdProgressAdapter
import event.EventMessage
import app.view.clickWithTrigger
import app.view.dpToPxFloat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 广告弹窗说明
 */
class WatchAdTipsDialog : BaseDialogFragment<DialogWatchAdTipsLayoutBinding>() {
    /**
     * 监听广告回调
     */
    var watchAdListener: WatchAdListener? = null

    /**
     * 显示进度的适配器
     */
    var progressAdapter: WatchAdProgressAdapter? = null

    /**
     * 每个格子的数据源
     */
    var watchFlags: MutableList<Boolean> = mutableListOf()

    /**
     * 总数
     */
    var totalSlots: Int = 10

    /**
     * 已观看数量（模 totalSlots 后的余数，整轮完成时为 totalSlots）
     */
    var watchedCount: Int = 0

    /**
     * 可兑换的vip天数
     */
    var vipDays: Int = 0

    /**
     * 广告赠送天数
     */
    var adGiveVipNumber: Int = 1

    /**
     * Created in onReady through LoadingDialog.getOrCreate on the child fragment manager; show and
     * hide go through it null-safely.
     */
    var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_watch_ad_tips_layout
    }

    override fun onPrepare() {
        // 先用默认数据刷新界面
        bindWatchAdInfo()
        // Runs after the default bind, so the default values stay on screen until the server reply
        // replaces them.
        loadWatchAdInfo()
    }

    /**
     * 加载广告信息
     */
    fun loadWatchAdInfo() {
        launch {
            withContext(Dispatchers.IO) {
                // 请求数据
                val state = AppRepository.fetchWatchAdInfo()
                // On error, the info group is revealed and the animation hidden so the dialog does
                // not stay on the loading state. The server message is shown, or a generic network
                // error text if that message is empty.
                handleResult(state, successBlock = { bean ->
                    withContext(Dispatchers.Main) {
                        bindWatchAdInfo(bean)
                    }
                }, errorBlock = { state ->
                    withContext(Dispatchers.Main) {
                        binding.groupInfo.visibility = View.VISIBLE
                        binding.lottieLoading.visibility = View.GONE
                        if (!TextUtils.isEmpty(state.message)) {
                            ToastUtils.showShort(state.message)
                        } else {
                            ToastUtils.showShort(BaseApp.CONTEXT.getString(R.string.vip_network_error_text))
                        }
                    }
                })
            }
        }
    }


    /**
     * 刷新观看记录
     */
    fun loadWatchAdRecord() {
        launch {
            withContext(Dispatchers.IO) {
                // 请求数据
                val state = AppRepository.fetchWatchAdRecord()
                // VIP state and end time are copied into the cached user info only when non-null.
                // That info is saved and the push flag updated while still on the IO dispatcher,
                // before switching to Main.
                handleResult(state, successBlock = { bean ->
                    CommonRepository.userInfo?.let { info ->
                        bean.vipState?.let {
                            info.vipState = it
                        }
                        bean.vipEndTime?.let {
                            info.vipEndTime = it
                        }
                        // 保存更新后的用户信息
                        CommonRepository.saveUserInfo(info)
                        AppRepository.updatePushFlag()
                    }
                    withContext(Dispatchers.Main) {
                        // An empty block means this call only dismisses the loading dialog.
                        hideLoadDialog {

                        }
                        bindWatchAdInfo(bean)
                        // The success toast and USER_INFO_CHANGE event fire only when a round is
                        // complete. For example, total 20 with 10 slots gives 20 % 10 = 0, which
                        // bindWatchAdInfo turns into 10, equal to totalSlots.
                        if (totalSlots > 0 && watchedCount == totalSlots) {
                            ToastUtils.showShort(getString(R.string.dialog_watch_ad_tips_toast_success))
                            // 通知用户信息变更
                            EventBus.getDefault().post(EventMessage<Any>("USER_INFO_CHANGE"))
                        }
                    }
                }, errorBlock = { state ->
                    withContext(Dispatchers.Main) {
                        hideLoadDialog {

                        }
                        if (!TextUtils.isEmpty(state.message)) {
                            ToastUtils.showShort(state.message)
                        } else {
                            ToastUtils.showShort(BaseApp.CONTEXT.getString(R.string.vip_network_error_text))
                        }
                    }
                })
            }
        }
    }


    override fun onInit() {
        binding.ivCloseBtn.clickWithTrigger {
            // The dialog is dismissed first, then the listener is told about the cancel.
            dismissSafely()
            watchAdListener?.onCancel()
        }

        binding.tvConfirmBtn.clickWithTrigger {
            // The loading dialog is shown before onAdWatched, so the listener's reload or stop
            // callback is what ends that loading state.
            val showLoadingAndWatch = {
                showLoadDialog {
                    watchAdListener?.onAdWatched(reload = {
                        loadWatchAdRecord()
                    }, stop = {
                        hideLoadDialog {

                        }
                    })
                }
            }
            // Non-VIP users go through onLoginRequired with the closure, so the listener decides
            // whether to continue. VIP users go straight to the ad.
            if (!CommonRepository.isVip) {
                watchAdListener?.onLoginRequired(showLoadingAndWatch)
            } else {
                showLoadingAndWatch()
            }
        }
    }

    /**
     * Unlike the close button, this dismisses without calling onCancel.
     */
    fun onCloseClick() {
        dismissSafely()
    }

    /**
     * 隐藏加载框
     */
    fun hideLoadDialog(block: () -> Unit) {
        // withResumed suspends until the fragment is resumed, so the dismissal and the block never
        // run while it is stopped.
        lifecycleScope.launch {
            lifecycle.withResumed {
                loadingDialog?.dismissSafely()
                block()
            }
        }
    }

    /**
     * 初始化列表方块
     */
    fun setupRecyclerView() {
        // 初始化
        progressAdapter = WatchAdProgressAdapter(null)
        // Squares are spaced 2dp apart with no outer edge spacing.
        binding.rvProgress.apply {
            // 分割线
            addItemDecoration(
                GridItemDecoration(GridItemDecoration.Builder(requireContext()).apply {
                    // 设置方块间距
                    spacing = dpToPxFloat(2).toInt()
                    // 不给边边距离
                    edgeSpacing = 0
                })
            )

            // The span count is totalSlots, here and on each bind, so a full round fits one row.
            layoutManager = GridLayoutManager(this@WatchAdTipsDialog.context, totalSlots)
            // 去除嵌套
            isNestedScrollingEnabled = false
            adapter = progressAdapter
        }
    }

    /**
     * 播放加载动画，playOne 为 null 时循环播放
     */
    fun playProgressAnimation(
        minProgress: Float, maxProgress: Float, playOne: Boolean? = null,
        listener: Animator.AnimatorListener? = null
    ) {
        // Cancelling the animation and removing old listeners first keeps callbacks from an
        // earlier run from firing on this one.
        binding.lottieLoading.cancelAnimation()
        binding.lottieLoading.removeAllAnimatorListeners()
        listener?.let {
            binding.lottieLoading.addAnimatorListener(it)
        }
        // Any non-null playOne, true or false, plays the range once (repeat count 0); only null
        // loops forever.
        binding.lottieLoading.setRepeatCount(if (playOne == null) ValueAnimator.INFINITE else 0)
        binding.lottieLoading.setMinAndMaxProgress(minProgress, maxProgress)
        binding.lottieLoading.playAnimation()
    }

    override fun onReady() {
        // 初始化列表方块
        setupRecyclerView()

        if (null == loadingDialog) {
            loadingDialog = LoadingDialog.getOrCreate(childFragmentManager)
        }

        // INVISIBLE keeps the info group's layout space while the first 35% of the animation loops
        // as a loading indicator.
        binding.groupInfo.visibility = View.INVISIBLE
        binding.lottieLoading.visibility = View.VISIBLE
        playProgressAnimation(0.00f, 0.35f)
    }

    /**
     * 广告回调
     */
    interface WatchAdListener {
        // 点击观看广告且非会员时回调
        fun onLoginRequired(callback: (() -> Unit)?)

        // 显示加载框后回调，reload 刷新观看记录，stop 隐藏加载框
        fun onAdWatched(reload: () -> Unit, stop: (() -> Unit)?)

        // 当点击取消时回调
        fun onCancel()
    }

    fun setOnWatchAdListener(listener: WatchAdListener) {
        watchAdListener = listener
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The tag matches the one getInstance looks up, so a shown dialog is found and reused.
        show(fragmentManager, "WatchAdTipsDialog")
    }

    fun showLoadDialog(block: () -> Unit) {
        lifecycleScope.launch {
            lifecycle.withResumed {
                loadingDialog?.showDialog(childFragmentManager)
                block()
            }
        }
    }

    /**
     * With null, only the grid and texts are rebuilt from the current fields, which gives the
     * default 10 empty slots and 1 day.
     */
    fun bindWatchAdInfo(watchAdInfoBean: WatchAdInfoBean? = null) {
        watchAdInfoBean?.let {
            binding.groupInfo.visibility = View.VISIBLE
            binding.lottieLoading.visibility = View.GONE
            val total = it.totalWatchNumber ?: 0
            // A missing systemWatchNumber falls back to 10 slots, and the span count follows it so
            // a full round stays on one row.
            totalSlots = it.systemWatchNumber ?: 10
            (binding.rvProgress.layoutManager as? GridLayoutManager)?.spanCount = totalSlots
            // Example: 13 watched with 10 slots gives 3 filled. A total of 0 stays 0, but an exact
            // multiple such as 10 becomes a full row, not an empty one.
            watchedCount = total % totalSlots
            if (watchedCount == 0 && total > 0) {
                watchedCount = totalSlots
            }
            vipDays = it.vipDays ?: 0
            adGiveVipNumber = it.adGiveVipNumber ?: 1
        }
        watchFlags.clear()
        // The first watchedCount slots are true. For example, watchedCount 3 with 10 slots gives
        // three filled squares followed by seven empty ones.
        for (i in 0 until totalSlots) {
            watchFlags.add(watchedCount > i)
        }
        progressAdapter?.apply {
            setList(watchFlags)
        }
        // The describe text takes the slot count and the reward days. The tips text takes vipDays.
        val describe = String.format(
            getString(R.string.dialog_watch_ad_tips_describe_format),
            totalSlots.toString(),
            adGiveVipNumber.toString()
        )
        binding.tvDescribe.text = describe
        val tips = String.format(
            getString(R.string.dialog_watch_ad_tips_tips_format),
            vipDays.toString()
        )
        binding.tvTips.text = tips
    }

    companion object {
        fun getInstance(fragmentManager: FragmentManager): WatchAdTipsDialog {
            // An existing fragment registered under the same tag is reused instead of creating a
            // second one.
            val dialogFragment = if (fragmentManager.findFragmentByTag("WatchAdTipsDialog") != null) {
                fragmentManager.findFragmentByTag("WatchAdTipsDialog") as WatchAdTipsDialog
            } else {
                WatchAdTipsDialog()
            }

            // An already added dialog is returned as is, without applying the display settings
            // again.
            if (dialogFragment.isAdded) {
                return dialogFragment
            }
            // Full-width layout with a 30dp margin, plus the base class's outCancel and keyEnable
            // flags.
            dialogFragment.apply {
                widthFullScreen = true
                margin =
                    BaseApp.CONTEXT.resources.getDimensionPixelSize(BaseR.dimen.dp_30)
                outCancel = true
                keyEnable = true
            }
            return dialogFragment
        }
    }

}
