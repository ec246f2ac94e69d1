/*
 * Runs the app's welcome screen: it asks for policy consent, plays a loading animation, then shows
 * a splash ad before moving on. launch passes a page type extra that initParams reads, and that
 * value decides whether user info is initialised, whether an ad is loaded and whether MainActivity
 * opens. loadData either shows the consent layout or calls startLoading, and the view model's
 * loadingState turning true triggers showAd. The ad's close callback is what finally navigates and
 * finishes the screen. Consent and ad-visibility flags live in CommonRepository.
 */
package com.garnoza.dayslefttool.ui.activity

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.gyf.immersionbar.ImmersionBar
import com.my.common.base.view.BaseVMActivity
import com.my.common.repository.CommonRepository
import com.my.common.ui.activity.WebViewActivity
import com.garnoza.ad.util.SplashAdUtil
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.ActivityWelcomeBinding
import com.garnoza.dayslefttool.vm.WelcomeVModel
import app.view.clickWithTrigger
import kotlinx.coroutines.launch
import app.util.LottieAnimationHelper
import app.util.TextSpanUtils

/**
 * 欢迎页
 */
class WelcomeActivity : BaseVMActivity<WelcomeVModel, ActivityWelcomeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }

    /**
     * Empty when the extra is missing. The value "WELCOME_PAGE_TYPE_FOREGROUND" skips user-info
     * setup and the MainActivity launch, so the screen only finishes.
     */
    var pageType = ""

    override fun initParams() {
        pageType = intent.getStringExtra("EXTRA_WELCOME_PAGE_TYPE") ?: ""
    }

    override fun initData() {
        if (pageType!="WELCOME_PAGE_TYPE_FOREGROUND") {
            viewModel?.initUserInfo()
        }
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * vm observe
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // Only a true emission starts the ad flow; false is ignored.
        viewModel?.loadingState?.observe(this) {
            if (it) {
                showAd {
                    // Navigation waits until the activity is resumed again, so startActivity and
                    // finish do not run while it is stopped.
                    lifecycleScope.launchWhenResumed {
                        if (pageType!="WELCOME_PAGE_TYPE_FOREGROUND"){
                            MainActivity.launch(this@WelcomeActivity)
                        }
                        finish()
                    }
                }
            }
        }
    }

    override fun loadData() {
        // Loading starts only after consent, either here or from the start button.
        if (!CommonRepository.isAgreeProtocol) {
            showPolicyDialog()
        } else {
            startLoading()
        }
        // Loading the ad runs alongside consent or loading, but only when a page type was passed.
        if (pageType.isNotEmpty()) {
            loadAd()
        }
    }

    override fun showForegroundAd() {

    }

    /**
     * 开始加载动画
     */
    fun startLoading() {
        // Swaps the consent layout for the loading animation; showPolicyDialog does the reverse.
        binding.startLayout.visibility = View.GONE
        binding.loadingAnimation.visibility = View.VISIBLE
        LottieAnimationHelper.playAnimation(binding.loadingAnimation, "blue_loading")
        viewModel?.startLoading(pageType)
    }

    /**
     * 显示隐私协议
     */
    fun showPolicyDialog() {
        binding.startLayout.visibility = View.VISIBLE
        binding.loadingAnimation.visibility = View.GONE
        val text = getString(R.string.welcome_start_policy)
        val tipText = getString(R.string.welcome_start_policy_format)
        val agreementText = String.format(tipText, text)
        // This is -1 if the format string does not contain the link text; the sentence is then
        // shown without a clickable span.
        val startIndex = agreementText.indexOf(text)
        val spannable = SpannableString(agreementText)
        if (startIndex >= 0) {
            TextSpanUtils.addClickSpan(
                spannable,
                startIndex,
                startIndex + text.length,
                true,
                resources.getColor(com.my.base.R.color.color_11)
            ) { WebViewActivity.launch(this@WelcomeActivity, WebViewActivity.getPolicyUrl()) }
        }
        binding.policyTipsText.text = spannable
        // Without this movement method the click span would not receive taps.
        binding.policyTipsText.movementMethod = LinkMovementMethod.getInstance()

        // 使用安全点击工具类防止连续触发
        binding.startButton.clickWithTrigger {
            // The flag is set before loading starts, so later calls to loadData take the loading
            // branch.
            CommonRepository.isAgreeProtocol = true
            startLoading()
        }
    }

    /**
     * 加载广告
     */
    fun loadAd() {
        SplashAdUtil.getSplashAd()?.load()
    }

    /**
     * 显示广告
     */
    fun showAd(block: () -> Unit) {
        // block runs only from the ad's close callback, so when getSplashAd() returns null, show
        // is never called and block does not run.
        lifecycleScope.launch {
            // Showing is deferred until RESUMED. skipForegroundAd stays true only while the ad is
            // on screen and is reset in its close callback before block runs.
            lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                // 当前状态大于等于 RESUMED 时，才会执行 block
                CommonRepository.skipForegroundAd = true
                binding.splashAdContainer.visibility = View.VISIBLE
                SplashAdUtil.getSplashAd()?.show(
                    this@WelcomeActivity,
                    binding.splashAdContainer
                ) {
                    binding.splashAdContainer.visibility = View.GONE
                    CommonRepository.skipForegroundAd = false
                    block.invoke()
                }
            }
        }
    }

    /**
     * 重写返回键逻辑，按返回键直接返回手机桌面
     */
    override fun onBackPressed() {
        // The activity finishes first, and then the home screen is brought forward; any failure to
        // start it is ignored.
        super.onBackPressed()
        try {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        } catch (e: Exception) {
        }
    }

    companion object {

        /**
         * 启动欢迎页
         */
        @JvmStatic
        fun launch(context: Context?, pageType: String) {
            // A null context does nothing.
            context?.let {
                val intent = Intent(context, WelcomeActivity::class.java)
                    .putExtra("EXTRA_WELCOME_PAGE_TYPE", pageType)
                context.startActivity(intent)
            }
        }
    }
}
