/*
 * Base dialog fragment that inflates a data-binding layout and shapes its window from a set of
 * mutable fields. Constructor arguments seed those fields, and the fluent with* setters can change
 * them before showing. In the lifecycle, onAttach keeps the context and onCreate applies the
 * style. onCreateView then inflates the binding, creates a fresh MainScope and runs the onReady,
 * onPrepare and onInit hooks in that order. onStart then copies the fields into the window through
 * applyWindow, and onDismiss cancels the scope. handleResult turns a network Result into either a
 * success callback with non-null data or a LoadState error callback.
 */
package com.my.common.base.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.FloatRange
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar
import com.my.base.BaseApp
import com.my.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import api.ApiResult
import state.LoadState
import network.ErrorStateMapper
import network.Result
import state.LoadType
import app.view.dpToPxFloat

abstract class BaseDialogFragment<DB : ViewDataBinding>(
    mDimAmount: Float = 0.5f,
    mShowBottomEnable: Boolean = false,
    mMargin: Int = 0,
    mAnimStyle: Int = 0,
    mOutCancel: Boolean = true,
    isWidthFullScreen: Boolean = true,
    isFullScreen: Boolean = false,
    isKeyEnable: Boolean = false,
    width: Int = 0,
    height: Int = 0,
    scope: CoroutineScope? = null,
    listener: DialogCallback? = null
) :
    DialogFragment() {

    /**
     * 背景暗度 0-1
     * 底部展示
     * 宽是全屏
     * 高是自适应
     * 外部是否可以点击
     * 视图 binding
     */
    lateinit var mBinding: DB
    /**
     * Reads mBinding, so it is usable only after onCreateView has inflated the layout; reading it
     * earlier throws because the lateinit field is unset.
     */
    val binding: DB get() = mBinding
    /**
     * Copied into the window's dimAmount by applyWindow, where 0 means no dimming and 1 means full
     * dimming.
     */
    var dimAmount: Float = mDimAmount
    /**
     * True places the window at Gravity.BOTTOM; false centres it.
     */
    var showBottom: Boolean = mShowBottomEnable
    /**
     * Raw pixels, not dp, subtracted once from each side of the screen width. It is used only when
     * width is 0 and widthFullScreen is true.
     */
    var margin: Int = mMargin
    /**
     * 0 leaves the window animation untouched; any other value is passed to setWindowAnimations.
     */
    var animStyle: Int = mAnimStyle
    var outCancel: Boolean = mOutCancel
    var widthFullScreen: Boolean = isWidthFullScreen
    /**
     * Consulted only when height is 0, where true gives MATCH_PARENT and false gives WRAP_CONTENT.
     */
    var fullScreen: Boolean = isFullScreen
    /**
     * When false, applyWindow clears the dialog's key listener and makes the dialog
     * non-cancelable, so back presses do not close it.
     */
    var keyEnable: Boolean = isKeyEnable
    /**
     * 0 lets applyWindow compute the width from widthFullScreen and margin.
     */
    var width: Int = width
    /**
     * 0 lets applyWindow pick MATCH_PARENT or WRAP_CONTENT from fullScreen.
     */
    var height: Int = height
    /**
     * Replaced by a new MainScope in every onCreateView and cancelled in onDismiss, so a scope
     * passed to the constructor serves only until the view is created.
     */
    var scope: CoroutineScope? = scope
    var listener: DialogCallback? = listener
    var logTag = javaClass.simpleName
    /**
     * Set in onAttach; applyWindow uses it for the screen width and falls back to BaseApp.CONTEXT
     * while it is null.
     */
    var attachedContext: Context? = null





    /**
     * > 这个函数是用来获取布局 id 的
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 应用默认样式
     */
    open fun applyDefaultStyle() {
        // Called from onCreate, before DialogFragment builds its dialog, which is when the style
        // has to be in place to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialog)
    }


    /**
     * > 在 onCreateView 中于 onReady 之后调用
     */
    open fun onPrepare() {

    }

    /**
     * > 在 onCreateView 中最后调用
     */
    open fun onInit() {

    }

    /**
     * > 在 onCreateView 中填充布局后首先调用
     */
    open fun onReady() {

    }

    /**
     * 是否启用沉浸式系统状态栏
     */
    open fun isImmersionEnabled(): Boolean {
        return true
    }

    /**
     * 它接受一个挂起 lambda 并返回一任务
     * > 这个函数在 scope 中启动一个新的协程，并返回该协程的作业；scope 为空时返回 null
     */
    fun launch(block: suspend () -> Unit) = scope?.launch {
        // block 中抛出的异常在此被捕获
        runCatching {
            // The runCatching result is discarded, so a failing block does not propagate to the
            // scope or the caller, and the job just completes.
            block()
        }

    }

    /**
     * > 关闭对话框并消费按键事件
     *
     * @param dialog 这是对话框本身。
     * @param keyCode 按下键的键码。
     * @param event 触发调用的事件。
     * @return 始终为 true
     */
    open fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Any key code and either action, down or up, dismisses the dialog.
        dismissSafely()
        return true
    }

    /**
     * 它移除片段并提交事务
     *
     * @param manager 片段管理器
     */
    fun removeAndCommit(manager: FragmentManager) {
        manager.beginTransaction().run {
            // Removing any earlier entry for this instance first lets show add it again cleanly.
            remove(this@BaseDialogFragment)
            // Allowing state loss keeps the commit from throwing after the host has saved its
            // state.
            commitAllowingStateLoss()
        }
    }

    /**
     * > 此函数用于处理结果的成功和错误状态
     *
     * @param result 结果<ApiResult<T>>
     * @param successBlock 当结果成功时调用的函数。它接受数据作为参数。
     * @param errorBlock 如果结果为错误，则调用的函数。
     */
    suspend fun <T : Any> handleResult(
        result: Result<ApiResult<T>>,
        successBlock: suspend (T) -> Unit,
        errorBlock: suspend (LoadState) -> Unit
    ) {
        // Success with isSuccess and non-null data calls successBlock. Success with null data
        // gives EMPTY, and a failing code gives ERROR with the server message. A thrown exception
        // is mapped by ErrorStateMapper. Exactly one of the two blocks runs.
        when (result) {
            is Result.Success -> {
                val codeResult = result.data
                if (codeResult.isSuccess()) {
                    val data = codeResult.data
                    if (data == null) {
                        errorBlock(LoadState(LoadType.EMPTY, "data is null"))
                        // The early return keeps successBlock from running and lets data be
                        // smart-cast to non-null below.
                        return
                    }
                    successBlock(data)
                } else {
                    errorBlock(LoadState(LoadType.ERROR, codeResult.message))
                }
            }

            is Result.Error -> {
                errorBlock(
                    ErrorStateMapper.mapError(result.exception))
            }


        }
    }

    /**
     * Like the other with* setters, this only stores the value and returns this for chaining; the
     * window sees it at the next applyWindow, which runs in onStart.
     */
    open fun withAnimStyle(@StyleRes animStyle: Int): BaseDialogFragment<DB> {
        this.animStyle = animStyle
        return this
    }

    open fun withListener(listener: DialogCallback): BaseDialogFragment<DB> {
        this.listener = listener
        return this
    }

    open fun withDimAmount(@FloatRange(from = 0.0, to = 1.0) dimAmount: Float): BaseDialogFragment<DB> {
        this.dimAmount = dimAmount
        return this
    }

    open fun withFullScreen(isFullScreen: Boolean): BaseDialogFragment<DB> {
        this.fullScreen = isFullScreen
        return this
    }

    /**
     * applyWindow acts only on false, so setting true later leaves an already disabled dialog as
     * it is.
     */
    open fun changeKeyEnable(isEnable: Boolean) {
        this.keyEnable = isEnable
    }

    open fun applyImmersionBar() {
        // Runs from onViewCreated only when isImmersionEnabled returns true.
        ImmersionBar.with(this).init()
    }

    open fun withMargin(margin: Int): BaseDialogFragment<DB> {
        this.margin = margin
        return this
    }

    open fun withOutCancel(outCancel: Boolean): BaseDialogFragment<DB> {
        this.outCancel = outCancel
        return this
    }

    open fun dismissSafely() {
        try {
            // Dismisses only while the host activity exists, is not finishing and the fragment is
            // added; otherwise the call does nothing.
            if (activity != null && activity?.isFinishing == false && isAdded) {
                super.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            // 关闭时出现的异常不做处理
        }
    }

    /**
     * 它将一个值（以 dip 为单位）转换为像素，这是一个我们经常在代码中用来设置视图大小的单位
     *
     * @param context 这是我们要使用的上下文。
     * @param dipValue 您要转换的值（以 dp 为单位）。
     * @return dpi 到像素转换
     */
    open fun dipToPx(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // The +0.5 rounds to nearest, for example 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (dipValue * scale + 0.5f).toInt()
    }

    open fun withShowBottom(showBottom: Boolean): BaseDialogFragment<DB> {
        this.showBottom = showBottom
        return this
    }

    open fun withSize(width: Int, height: Int): BaseDialogFragment<DB> {
        this.width = width
        this.height = height
        return this
    }

    open fun withWidthFullScreen(isWidthFullScreen: Boolean): BaseDialogFragment<DB> {
        this.widthFullScreen = isWidthFullScreen
        return this
    }

    /**
     * 为窗口应用属性
     */
    open fun applyWindow() {
        // Run from onStart, when DialogFragment has created its dialog; the !! throws if the
        // method is called without a dialog.
        val dialog = dialog!!
        val window = dialog.window
        if (window != null) {
            val lp = window.attributes
            //背景暗度
            lp.dimAmount = dimAmount
            //屏幕显示位置
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM
            } else {
                lp.gravity = Gravity.CENTER
            }
            if (width == 0) {
                if (widthFullScreen) {
                    // For example, a 1080 px screen with margin 24 gives 1080 − 48 = 1032 px.
                    lp.width = getScreenWidth(attachedContext ?: BaseApp.CONTEXT) - margin * 2
                } else {
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                // A non-zero width or height is taken as dp and converted, unlike margin.
                lp.width = dpToPxFloat(width).toInt()
            }
            if (height == 0) {
                if (fullScreen) {
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                lp.height = dpToPxFloat(height).toInt()
            }

            //  窗口动画
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle)
            }
            // Changes to lp reach the window only through this call, so every attribute set above
            // needs it.
            window.setAttributes(lp)
        }
        // With outCancel false, taps outside the window do not close it.
        dialog.setCanceledOnTouchOutside(outCancel)
        if (!keyEnable) {
            dialog.setOnKeyListener(null)
            dialog.setCancelable(false)
        }
    }

    open fun isCancelableOutside(): Boolean {
        // Reports the stored flag; the dialog itself receives it only through applyWindow.
        return outCancel
    }

    /**
     * 它返回屏幕的高度
     *
     * @param context 这是我们要使用的上下文。
     * @return 屏幕的高度。
     */
    open fun getScreenHeight(context: Context): Int {
        val dm = context.resources.displayMetrics
        return dm.heightPixels
    }

    /**
     * 它返回屏幕的宽度
     *
     * @param context 这是我们要使用的上下文。
     * @return 屏幕的宽度。
     */
    open fun getScreenWidth(context: Context): Int {
        val dm = context.resources.displayMetrics
        return dm.widthPixels
    }

    /**
     * > 当片段第一次附加到其上下文时调用。这是调用 {@link #onCreate} 之前调用的第一个生命周期方法
     *
     * @param context 活动的上下文。
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for applyWindow's width calculation.
        this.attachedContext = context
    }

    /**
     * > 当片段第一次创建时调用它
     *
     * @param savedInstanceState 如果 Fragment 被创建为以前的 Fragment 的状态，则这是以前的片状功能中 onSaveInstanceState（Bundle）中提供的状态。
     * 否则为空。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDefaultStyle()
    }

    /**
     * > 当片段的视图被创建时调用它
     *
     * @param inflater 可用于在 Fragment 中膨胀（创建）{@link android.view.View} 的 LayoutInflater 对象。
     * @param container 父对象，{@link View} 将附加到其中。这仅供参考。
     * 片段应该将这个 {@link View} 作为传入的开头，但不应该将它附加到。
     * @param savedInstanceState 如果 Fragment 被创建为以前的 Fragment 的状态，则这是以前的片状功能中onSaveInstanceState（Bundle）中提供的状态。
     * 否则为空。
     * @return 该片段的第一个视图的 {@link android.view.View}。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because DialogFragment attaches the root view to the
        // dialog itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // A fresh scope per view, since the one from any earlier show was cancelled on dismiss.
        scope = MainScope()
        // All three hooks run before the root is returned, so the binding exists but the window
        // has not yet been sized by applyWindow.
        onReady()
        onPrepare()
        onInit()
        return mBinding.root
    }

    /**
     * > 此函数用于取消 scope
     *
     * @param dialog 这个对话实例被关闭。
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops coroutines started through launch; launch does nothing until the next onCreateView
        // creates a new scope.
        scope?.cancel()
    }

    /**
     * 当 Fragment 完全可见时调用它。
     * > 当 Fragment 对用户可见时，onStart() 被调用
     */
    override fun onStart() {
        super.onStart()
        // Reapplied on every start, so fields changed while the dialog was hidden take effect when
        // it shows again.
        applyWindow()
    }

    /**
     * 在视图创建后调用它。
     *
     * @param view 由 onCreateView 返回的 View。
     * @param savedInstanceState 如果 Fragment 被重新创建，则保存以前保存它的 Fragment 的状态
     * 否则为空。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isImmersionEnabled()) {
            applyImmersionBar()
        }
    }


    /**
     * > 先移除片段再显示对话框
     *
     * @param manager 片段管理器
     * @param tag 此片段的可选标记名称，可通过 findFragmentByTag（String）检索。
     */
    override fun show(manager: FragmentManager, tag: String?) {
        //判断当前DialogFragment是否已经添加到了Manager中
        if (isAdded) {
            // Adding an instance twice would make the FragmentManager throw, so a second show is
            // ignored.
            return
        }
        // FragmentManager 已销毁时不再显示
        if (manager.isDestroyed) {
            // Committing to a destroyed manager would throw, so the call returns without showing.
            return
        }
        try {
            removeAndCommit(manager)
            // Any exception from removal or showing is swallowed, leaving the dialog unshown.
            super.show(manager, tag)
        } catch (e: Exception) {
            // 显示失败时忽略异常
        }
    }






    /**
     * Type of the listener field; onResult carries an untyped value.
     */
    interface DialogCallback {
        fun onResult(result: Any?)
        fun onDismiss()
    }







}
