/*
 * Shows a paged list of DaysBean items from MainVModel with pull-to-refresh and load-more, keeps
 * the home-screen widgets in step with that list, and gates adding a new item on subscription
 * status and the view model's hasMore flag. initView wires views, dialogs, the sign-in launcher, a
 * network listener and a widget receiver; initData then requests the first page and may open the
 * rewarded-ad tips dialog, which only shows once initView has set watchAdDialog. observeViewModel
 * binds LiveData and the refreshRequested flow to the adapter, banner and add button, and EventBus
 * tags feed that same flow. adResultCallback is shared state linking the tips dialog's sign-in
 * request to the launcher's result.
 */
package com.garnoza.dayslefttool.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.my.common.base.view.BaseVMActivity
import com.my.common.base.weight.decoration.GridItemDecoration
import com.my.common.repository.CommonRepository
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.garnoza.ad.util.RewardedAdUtil
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.DaysBean
import com.garnoza.dayslefttool.databinding.ActivityMainBinding
import com.garnoza.dayslefttool.receiver.AppWidgetBroadcastReceiver
import com.garnoza.dayslefttool.ui.adapter.DaysAdapter
import com.garnoza.dayslefttool.ui.dialog.LoadingDialog
import com.garnoza.dayslefttool.ui.dialog.WatchAdTipsDialog
import com.garnoza.dayslefttool.util.FirebaseLoginHelper
import com.garnoza.dayslefttool.util.WidgetUtil
import com.garnoza.dayslefttool.vm.MainVModel
import bean.UserInfoBean
import analytics.EventTracker
import org.greenrobot.eventbus.EventBus
import state.LoadType
import event.EventMessage
import app.view.clickWithTrigger
import app.view.dpToPx
import ue.AdRevenueReporter
import app.util.ImageLoader
import app.util.LottieAnimationHelper
import app.util.TextSpanUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// The names this screen reads for the views of activity_main.
private val ActivityMainBinding.rvList get() = list
private val ActivityMainBinding.srlRefresh get() = refresh

class MainActivity : BaseVMActivity<MainVModel, ActivityMainBinding>() {

    /**
     * Created in registerWidgetReceiver and reset to null on unregister, so a second unregister
     * call is skipped.
     */
    var appWidgetReceiver: AppWidgetBroadcastReceiver? = null
    var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Set by onLoginRequired just before sign-in starts; the launcher's success path calls it with
     * the toLogin result, and it then clears itself.
     */
    var adResultCallback: ((Boolean) -> Unit)? = null
    var watchAdDialog: WatchAdTipsDialog? = null
    var loadingDialog: LoadingDialog? = null
    var adapter: DaysAdapter? = null
    /**
     * Starts true so the first onResume skips getUserInfo; onResume then sets it false, so every
     * later resume fetches user info.
     */
    var resumeHandled = true
    /**
     * Limits the automatic tips dialog to the first initData call on this instance.
     */
    var showAdOnce = true

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.srlRefresh

    override fun initData() {
        // Loads the first page, then starts the token observation; the tips dialog and rewarded ad
        // follow.
        viewModel?.getDaysList(LoadType.REFRESH)
        viewModel?.observeToken()

        if (showAdOnce) {
            showAdOnce = false
            showWatchAdTips()
        }
        RewardedAdUtil.loadAd()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBar(mBinding.titleLayout)
            .statusBarDarkFont(true)
            .init()
    }

    override fun loadData() {
        mBinding.adButton.clickWithTrigger { showWatchAdTips() }
        mBinding.settingsButton.clickWithTrigger {
            EventTracker.trackSettingsClick()
            SettingsActivity.start(this@MainActivity)
        }
        mBinding.addButton.clickWithTrigger {
            // viewModel?.hasMore == false is true only when hasMore is exactly false; a null view
            // model or a null or true hasMore opens the add page instead.
            if (!CommonRepository.isSubscribed
                && viewModel?.hasMore == false
            ) {
                VipPurchaseActivity.start(this)
            } else {
                EventTracker.trackAddClick()
                AddDaysActivity.start(this, "ADD_DAYS_PAGE_TYPE_ADD")
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The posted value is ignored; visibility is read from CommonRepository.isSubscribed, so
        // posting any bean, even an empty one, re-evaluates the banner.
        viewModel?.userInfoLiveData?.observe(this) { userInfo ->
            if (CommonRepository.isSubscribed) {
                mBinding.adBanner.visibility = View.GONE
            } else {
                mBinding.adBanner.visibility = View.VISIBLE
            }
        }
        viewModel?.daysList?.observe(this) { daysBeans ->
            adapter?.setList(daysBeans)
            // Every list update also refreshes all widgets; the add button is hidden on an empty
            // list because the empty view offers its own add action.
            WidgetUtil.updateAllWidgets(this)
            if (daysBeans.size > 0) {
                mBinding.addButton.visibility = View.VISIBLE
            } else {
                mBinding.addButton.visibility = View.GONE
            }
        }
        viewModel?.networkChanged?.observe(this) {
            if (it) {
                // The upload waits until resumed, then posts false, which this observer ignores,
                // so each network change gives one upload.
                lifecycleScope.launchWhenResumed {
                    viewModel?.uploadData()
                    viewModel?.networkChanged?.postValue(false)
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel?.refreshRequested?.collectLatest {
                if (it) {
                    // The request is reset to false before loading, so a later collection does not
                    // act on the same true again.
                    viewModel?.refreshRequested?.emit(false)
                    viewModel?.getDaysList(LoadType.REFRESH)
                }
            }
        }
    }

    override fun showForegroundAd() {
        // Base-class hook; reopens the welcome screen in its foreground mode.
        WelcomeActivity.launch(this, "WELCOME_PAGE_TYPE_FOREGROUND")
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterNetwork()
        unregisterWidgetReceiver()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //back to home
            val home = Intent(Intent.ACTION_MAIN)
            // Sends the user to the launcher instead of finishing, so this activity stays in its
            // task; returning true consumes the back key.
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onEventReceived(event: EventMessage<*>?) {
        super.onEventReceived(event)
        when (event?.tag) {
            "MAIN_REFRESH_LIST" -> {
                // Refreshes wait until the screen is resumed, so a refresh requested in the
                // background runs on return.
                lifecycleScope.launchWhenResumed {
                    viewModel?.refreshRequested?.emit(true)
                }
            }

            "DAYS_DETAIL_MODIFY_SUCCESS" -> lifecycleScope.launchWhenResumed {
                viewModel?.refreshModifyData()
            }

            "USER_INFO_CHANGE" -> {
                viewModel?.userInfoLiveData?.postValue(CommonRepository.userInfo)
                // Plain launch, not tied to resume: a login change refreshes the list even if this
                // screen is not in front. The userInfoLiveData post above re-evaluates banner
                // visibility.
                lifecycleScope.launch {
                    viewModel?.refreshRequested?.emit(true)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        if (!resumeHandled) {
            // Fetches user info with an empty callback; results arrive through the view model's
            // observers.
            viewModel?.getUserInfo { }
        }
        resumeHandled = false
    }

    fun showWatchAdTips() {
        // The listener is replaced on each call, so the latest one's callbacks are used.
        watchAdDialog?.setOnWatchAdListener(object : WatchAdTipsDialog.WatchAdListener {
            override fun onLoginRequired(block: (() -> Unit)?) {
                // Shows the loading dialog, stores a callback that runs block only on a successful
                // login, then starts sign-in through launcher.
                showLoadDialog {
                    adResultCallback = { success ->
                        if (success) block?.invoke()
                        adResultCallback = null
                    }
                    FirebaseLoginHelper.launchSignIn(launcher)
                }
            }

            override fun onAdWatched(block: () -> Unit, failBlock: (() -> Unit)?) {
                // Passes this activity and a result callback: true runs block, false runs
                // failBlock when given.
                RewardedAdUtil.loadAd(this@MainActivity) {
                    if (it) block() else failBlock?.invoke()
                }
            }

            override fun onCancel() {
            }
        })
        watchAdDialog?.showDialog(supportFragmentManager)
    }

    override fun initView() {
        EventTracker.trackPageOpen()
        initRefresh()
        initRecyclerView()
        initLauncher()
        registerNetwork()
        registerWidgetReceiver()
        AdRevenueReporter.attach(this)
        watchAdDialog = WatchAdTipsDialog.getInstance(supportFragmentManager)
        loadingDialog = LoadingDialog.getOrCreate(supportFragmentManager)
    }

    fun registerNetwork() {
        // The check keeps a repeated call from registering the same listener twice.
        if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(networkListener)) {
            NetworkUtils.registerNetworkStatusChangedListener(networkListener)
        }
    }

    var networkListener: NetworkUtils.OnNetworkStatusChangedListener =
        object : NetworkUtils.OnNetworkStatusChangedListener {
            // Connect and disconnect both post true, so any network change leads to an upload.
            override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                viewModel?.networkChanged?.postValue(true)
            }

            override fun onDisconnected() {
                viewModel?.networkChanged?.postValue(true)
            }
        }

    fun unregisterNetwork() {
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(networkListener)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        }
    }

    fun registerWidgetReceiver() {
        appWidgetReceiver = AppWidgetBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction(WidgetUtil.CREATE_APPWIDGET_ACTION)
        // From API 33 the overload with flags is used, marking the receiver exported so broadcasts
        // from outside the app are delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(appWidgetReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(appWidgetReceiver, filter)
        }
    }

    fun unregisterWidgetReceiver() {
        if (appWidgetReceiver != null) {
            unregisterReceiver(appWidgetReceiver)
            appWidgetReceiver = null
        }
    }

    fun initLauncher() {
        // On success the banner is refreshed first (empty bean when no user), then toLogin runs
        // under the loading dialog; a true result broadcasts USER_INFO_CHANGE and the result goes
        // to adResultCallback. On failure only the loading dialog is hidden.
        launcher = FirebaseLoginHelper.createLoginLauncher(this, {
            viewModel?.userInfoLiveData?.postValue(
                CommonRepository.userInfo ?: UserInfoBean.empty()
            )
            showLoadDialog {
                viewModel?.toLogin {
                    hideLoadDialog {}
                    if (it) EventBus.getDefault().post(EventMessage<String>("USER_INFO_CHANGE"))
                    adResultCallback?.invoke(it)
                }
            }
        }, {
            hideLoadDialog {}
        })
    }

    fun initRecyclerView() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.addItemDecoration(
            GridItemDecoration(
                GridItemDecoration.Builder(this)
                    .setHorizontalSpacing(dpToPx(0))
                    .setVerticalSpacing(dpToPx(16))
            )
        )

        // The adapter starts with no data; the daysList observer fills it.
        adapter = DaysAdapter(null)
        mBinding.rvList.setNestedScrollingEnabled(false)
        mBinding.rvList.adapter = adapter

        mBinding.rvList?.let { recyclerView ->
            val emptyLayout =
                LayoutInflater.from(this).inflate(R.layout.view_main_empty_layout, recyclerView, false)
            val lottieView = emptyLayout.findViewById<LottieAnimationView>(R.id.lottie_loading)!!
            val dayNumberView = emptyLayout.findViewById<TextView>(R.id.tv_day_number)!!
            val imageView = emptyLayout.findViewById<ImageView>(R.id.iv_img)
            LottieAnimationHelper.playAnimation(lottieView, "main_add_days")
            val text = getString(R.string.main_item_day_more_format)
            // Styles the substring "345" of the format text in white at the sp_30 dimension.
            val span = TextSpanUtils.formatStyledText(
                text, "345", Color.WHITE,
                resources.getDimension(com.my.base.R.dimen.sp_30).toInt(), 1
            )
            dayNumberView.text = span
            ImageLoader.showResource(this, R.drawable.ic_days_theme_default, imageView)
            // Uses the same subscription and hasMore gate as the add button.
            lottieView.clickWithTrigger {
                if (!CommonRepository.isSubscribed
                    && viewModel?.hasMore == false
                ) {
                    VipPurchaseActivity.start(this)
                } else {
                    EventTracker.trackAddClick()
                    AddDaysActivity.start(this@MainActivity, "ADD_DAYS_PAGE_TYPE_ADD")
                }
            }
            adapter?.setEmptyView(emptyLayout)
        }

        adapter?.setListener(object : DaysAdapter.OnDaysItemClickListener {
            override fun onItemClick(item: DaysBean, position: Int) {
                DaysDetailActivity.launch(this@MainActivity, item)
            }
        })
    }

    fun initRefresh() {
        mBinding.refreshHeader.setColorSchemeResources(com.my.base.R.color.color_24)
        mBinding.srlRefresh.setEnableRefresh(true)
        mBinding.srlRefresh.setEnableLoadMore(true)
        // Both gestures go to getDaysList, told apart only by LoadType.
        mBinding.srlRefresh.setOnRefreshListener { viewModel?.getDaysList(LoadType.REFRESH) }
        mBinding.srlRefresh.setOnLoadMoreListener { viewModel?.getDaysList(LoadType.LOAD_MORE) }
    }

    fun showLoadDialog(block: () -> Unit) {
        lifecycleScope.launch {
            // Suspends until RESUMED, because showing a DialogFragment after the state has been
            // saved throws; block runs right after the dialog is shown.
            lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                // ✅ 只在 RESUMED 生命周期下调用
                loadingDialog?.showDialog(supportFragmentManager)
                block()
            }
        }
    }

    fun hideLoadDialog(block: () -> Unit) {
        lifecycleScope.launch {
            lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                // Same RESUMED wait as showLoadDialog, so a hide requested in the background
                // happens on return.
                loadingDialog?.dismissSafely()
                block()
            }
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context?) {
            val intent = Intent(context, MainActivity::class.java)
            // A null context builds the intent but starts nothing.
            context?.startActivity(intent)
        }
    }

}
