/*
 * Base activity that ties a data-binding layout, a view model and EventBus together for its
 * subclasses. onCreate sets the content view, creates the view model and registers for events. It
 * then calls the overridable init hooks in a fixed order before loadData, and onDestroy undoes the
 * EventBus and ActivityRegistry registrations. Load states from the view model's stateLiveData
 * pass through the shared observer to the show* callbacks that subclasses override.
 * Pull-to-refresh handling acts on the layout from getRefreshLayout when one is given, and
 * app-foreground callbacks lead to showForegroundAd.
 */
package com.my.common.base.view

import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.my.common.R
import com.my.common.base.ActivityRegistry
import com.my.common.base.BaseViewModel
import com.my.common.repository.CommonRepository
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import state.LoadState
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.LoadType
import toast.ErrorToast
import app.view.getViewModelClass

abstract class BaseVMActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(),
    ActivityRegistry.ForegroundListener {

    /**
     * Holds the binding made in onCreate; the property is lateinit, so reading it or binding
     * before setContentView has run throws.
     */
    lateinit var mBinding: DB
    val binding: DB get() = mBinding

    /**
     * Null until onCreate assigns it, and it stays null if a subclass's createViewModel returns
     * null; the ?. calls below then do nothing.
     */
    var viewModel: VM? = null

    /**
     * Simple name of the runtime subclass, since javaClass is read on the instance.
     */
    val className: String = this.javaClass.simpleName

    /**
     * ViewModelProvider keyed on this activity returns the same instance for a given class across
     * configuration changes; the class comes from getViewModelClass and the cast is unchecked.
     */
    open fun createViewModel(): VM?
    = ViewModelProvider(this)[getViewModelClass<Class<VM>>(this)] as VM

    /**
     * Returns null by default, which turns every refresh and load-more call below into a no-op.
     */
    open fun getRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    abstract fun getLayoutId(): Int

    open fun onPreInit() {}

    open fun initParams() {}

    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    open fun observeViewModel() {
        // Delivery is tied to this activity's lifecycle, so states reach the observer only while
        // it is at least started.
        viewModel?.stateLiveData?.observe(this, observer)
    }

    open fun loadData() {}

    open fun onEventReceived(event: EventMessage<*>?) {
        event?.handle()
    }

    open fun showForegroundAd() {}

    // Dispatches the view model's load states to the matching UI callbacks
    val observer by lazy {
        // Any LoadType not listed falls into else and is dropped.
        Observer<LoadState> { loadState ->
            when (loadState.loadType) {
                LoadType.SUCCESS -> showSuccess(loadState.message)
                LoadType.LOADING -> showLoading(loadState.message)
                LoadType.ERROR -> showError(loadState.message)
                LoadType.EMPTY -> showEmpty()
                LoadType.REFRESH_FINISH -> onRefreshFinish()
                LoadType.LOAD_MORE_FINISH -> onLoadMoreFinish()
                LoadType.TOAST -> showToast(loadState.message)
                else -> {}
            }
        }
    }

    var connectivityManager: ConnectivityManager? = null

    var dataLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and the other hooks use it, and lifecycleOwner
        // lets LiveData used in the layout expressions follow this activity's lifecycle.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = this
        viewModel = createViewModel()
        // Registration can succeed because onEvent carries @Subscribe; EventBus rejects a
        // subscriber with no such method.
        EventBus.getDefault().register(this)
        initParams()
        initImmersionBar()
        initView()
        initListener()
        // Observation starts before initData and loadData, so states they post get dispatched;
        // LiveData keeps only its latest value, so earlier states would otherwise be lost.
        observeViewModel()
        initData()
        loadData()
        // Added last, so onAppForeground cannot arrive before setup is done.
        ActivityRegistry.getInstance().addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations made in onCreate, so no events or foreground callbacks reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        ActivityRegistry.getInstance().removeListener(this)
    }

    /**
     * MAIN thread mode delivers on the UI thread whichever thread posted the event, so handlers
     * may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: EventMessage<*>?) {
        onEventReceived(event)
    }

    open fun showLoading(msg: String?) {}

    open fun showSuccess(msg: String?) {
        // A null or empty message shows nothing.
        if (!msg.isNullOrEmpty())
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    open fun showEmpty() {
        // takeIf skips finishRefresh when no refresh is running, and a null layout skips the whole
        // chain.
        getRefreshLayout()?.takeIf { it.isRefreshing }?.finishRefresh()
    }

    open fun showError(msg: String?) {
        getRefreshLayout()?.takeIf { it.isRefreshing }?.finishRefresh()
        ErrorToast.show(msg)
        if (!msg.isNullOrEmpty())
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    open fun showToast(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg)
        }

    }

    open fun onRefreshFinish() {
        getRefreshLayout()?.takeIf { it.isRefreshing }?.finishRefresh()
    }

    open fun onLoadMoreFinish() {
        // Unlike the refresh calls, load-more is finished without checking its state.
        getRefreshLayout()?.finishLoadMore()
    }

    /**
     * The hook fires only while skipForegroundAd is false, and nothing in this class sets it.
     */
    override fun onAppForeground() {
        if (!CommonRepository.skipForegroundAd) {
            showForegroundAd()
        }
    }
}
