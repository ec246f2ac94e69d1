/*
 * Shows the photo held in AppRepository.previewPhoto and lets the user delete it. The title is
 * built from the preview's index and total, and the pager gets a one-element list holding its url.
 * A delete shows a LoadingDialog, runs the view model's delete, then finishes the dialog. Only
 * after a successful delete does the activity return RESULT_OK with isDeleteSuccess set, so
 * startForResult is the entry point when the caller needs that result.
 */
package com.garnoza.dayslefttool.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.my.common.base.view.BaseVMActivity
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.ActivityPreviewPhotoBinding
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.ui.adapter.PreviewPhotoPagerAdapter
import com.garnoza.dayslefttool.ui.dialog.LoadingDialog
import com.garnoza.dayslefttool.vm.PreviewPhotoVModel

import app.view.clickWithTrigger

class PreviewPhotoActivity : BaseVMActivity<PreviewPhotoVModel, ActivityPreviewPhotoBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, PreviewPhotoActivity::class.java)
            context?.startActivity(intent)
        }

        @JvmStatic
        fun startForResult(context: Context?, launcher: ActivityResultLauncher<Intent>?) {
            val intent = Intent(context, PreviewPhotoActivity::class.java)
            launcher?.launch(intent)
        }
    }

    /**
     * Stays null until initData runs; every use goes through ?., so calls made before then do
     * nothing.
     */
    var loadingDialog: LoadingDialog? = null

    // 设置Activity布局
    override fun getLayoutId(): Int {
        return R.layout.activity_preview_photo
    }

    /**初始化沉浸式
     * Init immersion bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            titleBar(binding.clTitleLayout)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun loadData() {
        binding.ivDeleteBtn.clickWithTrigger {
            // 显示加载弹窗
            showLoadDialog {
                viewModel?.toDeleteImage { isSuccess ->
                    // 隐藏加载弹窗
                    hideLoadDialog(isSuccess) {
                        // On failure the dialog still closes, but the activity stays open and sets
                        // no result.
                        if (isSuccess) {
                            // 删除了图片，返回结果并退出当前页面
                            val intent = Intent()
                            intent.putExtra("isDeleteSuccess", isSuccess)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.ivBackBtn.setOnClickListener {
            finish()
        }
        // The index is zero-based and shown one-based. For example, index 2 and total 5 give
        // "3/5", and with no preview the title is "1/1".
        binding.tvTitle.text =
            ((AppRepository.previewPhoto?.index ?: 0) + 1).toString() + "/" + (AppRepository.previewPhoto?.total ?: 1)
    }

    override fun initData() {
        setupPagerAdapter()
        // 初始化加载弹窗
        loadingDialog = LoadingDialog.getOrCreate(supportFragmentManager)
    }

    fun setupPagerAdapter() {
        val dataList = ArrayList<String>()
        val dataTmp = AppRepository.previewPhoto?.url ?: ""
        // The list always holds exactly one entry, so the pager has a single page whatever total
        // says.
        dataList.add(dataTmp)
        // 初始化图片的PagerAdapter
        val pagerAdapter = PreviewPhotoPagerAdapter(this, dataList)
        binding.vpImg.adapter = pagerAdapter
    }


    fun showLoadDialog(block: () -> Unit) {
        // launchWhenResumed suspends until the activity is resumed, so the dialog and the delete
        // start only while the screen is in the foreground.
        lifecycleScope.launchWhenResumed {
            loadingDialog?.showDialog(supportFragmentManager)
            block()
        }
    }

    fun hideLoadDialog(isSuccess: Boolean, block: () -> Unit) {
        lifecycleScope.launchWhenResumed {
            // The listener is set before loadingFinish so that the dialog's finish callback runs
            // block; it replaces any earlier listener.
            loadingDialog?.finishListener = object : LoadingDialog.OnFinishListener {
                override fun onFinish() {
                    block()
                }
            }
            loadingDialog?.loadingFinish(isSuccess)
        }
    }


}
