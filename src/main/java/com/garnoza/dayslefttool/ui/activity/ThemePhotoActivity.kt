/*
 * Shows a three-column grid of theme images and hands the user's choice back to the caller as a
 * result Intent. initData asks the view model for the list, and the observer passes each emitted
 * list to the adapter. Tapping position 0 opens a one-image gallery picker and returns its local
 * path under "image_url". Tapping any other position returns that item's string under
 * "image_http". Both paths set RESULT_OK and finish, while the back button finishes without result
 * data.
 */
package com.garnoza.dayslefttool.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.my.common.base.view.BaseVMActivity
import com.my.common.base.weight.decoration.GridItemDecoration
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.ActivityThemePhotoBinding
import com.garnoza.dayslefttool.ui.adapter.ThemePhotoAdapter
import com.garnoza.dayslefttool.util.ImageEngines
import com.garnoza.dayslefttool.vm.ThemePhotoVModel
import app.view.dpToPxFloat

/**
 * @description：自定义主题选择图片界面
 */
class ThemePhotoActivity :
    BaseVMActivity<ThemePhotoVModel, ActivityThemePhotoBinding>() {

    /**
     * Set in initListener. openGallery passes it on as it stands, even if it is still null.
     */
    var selectorStyle: PictureSelectorStyle? = null;
    /**
     * Created in setupRecyclerView, so any list delivered while this is still null is dropped by
     * the safe call in the observer.
     */
    var adapter: ThemePhotoAdapter? = null;

    override fun getLayoutId(): Int = R.layout.activity_theme_photo

    override fun initData() {
        viewModel?.getList()
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.titleBar(binding.clTitleLayout).statusBarDarkFont(true).init()
    }

    override fun loadData() {

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observer is tied to this activity's lifecycle. Each new list replaces the adapter's
        // whole content.
        viewModel?.listLiveData?.observe(this) { list ->
            adapter?.setList(list)
        }
    }

    override fun initView() {
        binding.ivBackBtn.setOnClickListener {
            finish()
        }
    }

    override fun initListener() {
        // The adapter only exists after this call, so the observer has nowhere to put data before
        // it runs.
        setupRecyclerView();
        selectorStyle = PictureSelectorStyle()
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.setSelectText(R.string.picture_selector_complete_text)
        selectMainStyle.setSelectBackgroundResources(R.drawable.bg_btn_picture_selector_complete_shape)
        selectorStyle?.setSelectMainStyle(selectMainStyle)
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(this, 3)
        // Spacing is 7dp horizontal and 6dp vertical, converted to pixels and truncated to whole
        // pixels.
        val itemDecoration: GridItemDecoration = GridItemDecoration(GridItemDecoration.Builder(this).apply {
            horizontalSpacing = dpToPxFloat(7).toInt()
            verticalSpacing = dpToPxFloat(6).toInt()
        })
        adapter = ThemePhotoAdapter(null);
        binding.rvList.addItemDecoration(itemDecoration)
        binding.rvList.layoutManager = layoutManager;
        binding.rvList.isNestedScrollingEnabled = false;
        binding.rvList.adapter = adapter
        adapter?.setListener(object : ThemePhotoAdapter.OnThemePhotoClickListener {
            override fun onItemClick(info: String, position: Int) {
                // Position 0 acts as the gallery entry rather than a theme image, so its info
                // string is ignored.
                if (position == 0) {
                    openGallery()
                } else {
                    val intent = Intent()
                    // Preset images come back under "image_http" and gallery picks under
                    // "image_url", so the caller must check both keys.
                    intent.putExtra("image_http", info)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })
    }

    /**
     * 相册选择方式
     */
    private fun openGallery() {
        // The picker allows exactly one image with no camera entry. It reuses the style built in
        // initListener.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngines.ImageEngineHolder.instance) // 图片加载引擎
            .setMaxSelectNum(1) // 图片选择最大数量
            .setMinSelectNum(1) // 图片选择最小数量
            .isDisplayCamera(false) // 是否显示相机入口
            .setSelectorUIStyle(selectorStyle)
            .setLanguage(2)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result does nothing and leaves this screen open.
                    if (result.size > 0) {
                        val info = result[0]
                        if (info != null) {
                            val intent = Intent()
                            intent.putExtra("image_url", info.path)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }

                // Cancelling the picker keeps this screen open so the user can pick again.
                override fun onCancel() {

                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // startActivity delivers no result back, so the choice is lost. With a null context
            // nothing starts.
            val intent = Intent(context, ThemePhotoActivity::class.java)
            context?.startActivity(intent)
        }

        @JvmStatic
        fun startForResult(context: Context?, launcher: ActivityResultLauncher<Intent>?) {
            // The context only builds the Intent. With a null launcher nothing is launched, and
            // the result reaches whoever registered the launcher.
            val intent = Intent(context, ThemePhotoActivity::class.java)
            launcher?.launch(intent)
        }
    }
}
