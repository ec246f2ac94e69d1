/*
 * Fragment counterpart of BaseVMActivity. onCreateView inflates the binding and creates the view
 * model, and onViewCreated runs the setup hooks and starts loading. Load states from the view
 * model flow through the lazy observer into the PageCallback overrides. Here those overrides show
 * no success or loading UI; they only finish the refresh layout or show toasts. Unlike in the
 * activity, initData runs before observeViewModel, and EventBus registration depends on
 * isLazyLoad.
 */
package com.my.common.base.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import page.PageCallback
import com.blankj.utilcode.util.ToastUtils
import com.my.common.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import state.LoadState
import org.greenrobot.eventbus.EventBus
import state.LoadType
import toast.ErrorToast
import app.view.getViewModelClass

abstract class BaseVMFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseFragment(), PageCallback {

    lateinit var mBinding: DB

    var viewModel: VM? = null

    /**
     * Scoped to this fragment rather than its activity, so each fragment instance gets its own
     * view model.
     */
    open fun createViewModel(): VM? = ViewModelProvider(this)[getViewModelClass<Class<VM>>(this)] as VM

    open fun getRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; attaching here would add it twice.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = this
        viewModel = createViewModel()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(isLazyLoad()) EventBus.getDefault().register(this)
        initView()
        initListener()
        initData()
        // Observation starts after initData, so of the states initData posts only the latest one
        // is delivered; states from loadData arrive as they are posted.
        observeViewModel()
        loadData()
    }

    open fun initView() {}

    open fun loadData() {}

    open fun initListener() {}

    open fun initData() {}

    open fun observeViewModel() {
        viewModel?.stateLiveData?.observe(this, observer)
    }

    override fun showLoading(msg: String?) {}

    /**
     * Success messages are ignored here, unlike in the activity, which toasts non-empty ones.
     */
    override fun showSuccess(msg: String?) {}

    override fun showEmpty() {
        getRefreshLayout()?.takeIf { it.isRefreshing }?.finishRefresh()
    }

    override fun showError(msg: String?) {
        getRefreshLayout()?.takeIf { it.isRefreshing }?.finishRefresh()
        // Errors surface only through ErrorToast here, with no extra framework Toast as in the
        // activity.
        ErrorToast.show(msg)
    }

    override fun showToast(msg: String?) {
        // TextUtils.isEmpty is true for both null and "", so neither shows a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg)
        }
    }

    override fun onRefreshFinish() {
        getRefreshLayout()?.takeIf { it.isRefreshing }?.finishRefresh()
    }

    override fun onLoadMoreFinish() {
        // Runs whether or not a load-more is in progress; a null layout makes it a no-op.
        getRefreshLayout()?.finishLoadMore()
    }

    // Dispatches the view model's load states to the matching UI callbacks
    val observer by lazy {
        // Built on first access, so repeated observeViewModel calls reuse one observer instance.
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
}
