package com.my.common.base.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import event.EventMessage
import lifecycle.PageLifecycleProxy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import page.PageCallback

/**
 * Each lifecycle override calls super first and then forwards the same event to helper. The page
 * callbacks are empty hooks for subclasses to fill in.
 */
abstract class BaseFragment : Fragment(), PageCallback {
    val simpleName = javaClass.simpleName
    /**
     * helper is created with this fragment during construction, before any lifecycle call reaches
     * it.
     */
    private val helper = PageLifecycleProxy(this)
    var rootView: View? = null

    /**
     * > 这个函数是用来返回 fragment 的布局 id 的
     *
     * @return ID。
     */
    protected abstract fun getLayoutId(): Int

    override fun onPageCreate() {

    }

    override fun onPageLoad() {

    }

    override fun onPageShow() {

    }

    override fun onPageHide() {

    }

    override fun onPageInit() {

    }

    override fun isPageEnabled(): Boolean {
        return true
    }


    /**
     * > 处理从 EventBus 收到的事件
     *
     * @param event 我们要处理的事件。
     */
    open fun handleEvent(event: EventMessage<*>?) {

    }

    open fun isLazyLoad():Boolean{
        return true
    }
    /**
     * > 当活动的 onCreate() 方法已返回时调用的方法
     *
     * @param savedInstanceState 如果碎片正在重新初始化此值是
     * 上次关闭时提供给 onSaveInstanceState（Bundle）的状态。
     */
    override fun onActivityCreated(@Nullable savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        helper.onActivityCreated(savedInstanceState)
    }

    /**
     * 当 Fragment 附加的配置发生变化时调用。
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.helper.onConfigurationChanged(newConfig)
    }

    /**
     * > 当片段第一次创建时调用它
     *
     * @param savedInstanceState 如果碎片正在重新初始化此值是
     * 上次关闭时提供给 onSaveInstanceState（Bundle）的状态。
     */
    override fun onCreate(@Nullable savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.helper.onCreate(savedInstanceState)
    }

    /**
     * > 当片段的视图被创建时调用它
     *
     * @param inflater 可用于在 Fragment 内部构建 Views 的 LayoutInflater 对象
     * @param container 父对象，{@link View} 将附加到其中。这仅供参考。
     * 片段应该将这个 {@link View} 作为传入的开头，但不应该将它附加到。
     * @param savedInstanceState 如果碎片正在重新初始化此值是
     * 上次关闭时提供给 onSaveInstanceState（Bundle）的状态。
     * @return 已设置的 rootView，否则为新填充的视图。
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A rootView set by a subclass is returned as is. Otherwise a new view is inflated on
        // every call, without being attached to container.
        return rootView ?: inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * 当 Fragment 被销毁时调用它。
     */
    override fun onDestroy() {
        super.onDestroy()
        this.helper.onDestroy()
    }

    /**
     * > 当事件被发布时，这个方法被调用
     *
     * @param event EventMessage - 这是一个定义事件的类。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: EventMessage<*>?) {
        handleEvent(event)
    }

    /**
     * > 当隐藏状态改变时调用的函数
     *
     * @param hidden 片段是否隐藏。
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.helper.onHiddenChanged(hidden)
    }

    /**
     * 当系统即将开始恢复另一个活动时调用它。
     */
    override fun onPause() {
        super.onPause()
        this.helper.onPause()
    }

    /**
     * > 当用户恢复活动时调用的函数
     */
    override fun onResume() {
        super.onResume()
        this.helper.onResume()
    }

    /**
     * 设置用户的可见提示
     *
     * @param isVisibleToUser 如果此 Fragment 的用户界面对用户可见，则为 true，如果它不可见，则为 false。
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The visibility change is forwarded after super has recorded it.
        this.helper.setUserVisibleHint(isVisibleToUser)
    }
}
