/*
 * Shows one countdown entry: a header with its image, title, date and day count, a bottom sheet
 * holding a paged list of records with image grids, and buttons to add a widget, edit or delete.
 * The DaysBean extra is handed to the view model, whose detailLiveData and listLiveData then drive
 * the header and the adapter. Long actions such as login, delete, upload and widget adding are
 * wrapped in showLoadDialog and hideLoadDialog, which run only once the activity is resumed.
 * Delete and widget adding then pass through showAd before their last step. loadData relies on
 * initListener having run first, because mBehavior is a lateinit set there.
 */
package com.garnoza.dayslefttool.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.my.common.base.view.BaseDialogFragment
import com.my.common.base.view.BaseVMActivity
import com.my.common.repository.CommonRepository
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.garnoza.ad.util.InterAdUtil
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.DaysBean
import com.garnoza.dayslefttool.bean.DaysDetailItemBean
import com.garnoza.dayslefttool.bean.DaysDetailItemImageBean
import com.garnoza.dayslefttool.bean.DaysDetailListBean
import com.garnoza.dayslefttool.databinding.ActivityDaysDetailBinding
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.ui.adapter.DaysDetailAdapter
import com.garnoza.dayslefttool.ui.dialog.DeleteDaysDialog
import com.garnoza.dayslefttool.ui.dialog.LoadingDialog
import com.garnoza.dayslefttool.util.DefaultThemeImages
import com.garnoza.dayslefttool.util.FirebaseLoginHelper
import com.garnoza.dayslefttool.util.ImageEngines
import com.garnoza.dayslefttool.util.WidgetUtil
import com.garnoza.dayslefttool.vm.DaysDetailVModel
import org.greenrobot.eventbus.EventBus
import state.LoadType
import event.EventMessage
import app.view.clickWithTrigger
import analytics.EventTracker

// The names this screen reads for the views of its layout.
private val ActivityDaysDetailBinding.srlRefresh get() = refresh
private val ActivityDaysDetailBinding.ivImg get() = img
private val ActivityDaysDetailBinding.nvContent get() = content

/**
 * Opened through launch with the entry to show; the ways out are the back button, or a successful
 * delete followed by the interstitial.
 */
class DaysDetailActivity : BaseVMActivity<DaysDetailVModel, ActivityDaysDetailBinding>() {
    companion object {
        @JvmStatic
        fun launch(context: Context?, daysBean: DaysBean) {
            // A null context starts nothing. The extra key must match the one read in initParams.
            context?.startActivity(Intent(context, DaysDetailActivity::class.java)
                .putExtra("EXTRA_DAYS_DETAIL_DAYS_BEAN", daysBean))
        }
    }

    /**
     * Created in initRecyclerView and fed by listLiveData.
     */
    var adapter: DaysDetailAdapter? = null

    /**
     * One dialog shared by every load flow, so showLoadDialog and hideLoadDialog calls are
     * expected to come in pairs.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Receives the result of PreviewPhotoActivity.
     */
    var detailResultLauncher: ActivityResultLauncher<Intent>? = null

    var loginLauncher: ActivityResultLauncher<Intent>? = null

    var deleteDialog: DeleteDaysDialog? = null

    /**
     * Set by initBehavior and read by loadData, so initBehavior must run before loadData.
     */
    lateinit var mBehavior: BottomSheetBehavior<View>

    /**
     * Built in initListener and handed to the gallery in openSystemAlbum.
     */
    var pictureStyle: PictureSelectorStyle? = null

    override fun initView() {
        mBinding.backBtn.setOnClickListener { finish() }
    }

    override fun initParams() {
        // If the extra is missing, viewModel.daysBean keeps whatever it already held.
        intent.getParcelableExtra<DaysBean>("EXTRA_DAYS_DETAIL_DAYS_BEAN")
            ?.apply { viewModel?.daysBean = this }
    }

    override fun initData() {
        viewModel?.getDaysDetail(LoadType.REFRESH)
    }

    override fun initListener() {
        initBehavior()
        // Fills the header at once from the passed bean, using empty strings for nulls. The
        // detailLiveData observer overwrites it once the detail arrives.
        updateHeader(
            viewModel?.daysBean?.tagImage ?: "",
            viewModel?.daysBean?.title ?: "",
            viewModel?.daysBean?.recordTime ?: "",
            viewModel?.daysBean?.calculateDay ?: ""
        )
        initRefresh()
        initRecyclerView()

        loadingDialog = LoadingDialog.getOrCreate(supportFragmentManager)
        deleteDialog = DeleteDaysDialog.getInstance(supportFragmentManager)

        // AndroidX requires these launchers to be registered before the activity reaches STARTED,
        // which is why this happens during setup and not on click.
        detailResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                // The list images are changed only when the preview returns RESULT_OK and sets
                // isDeleteSuccess to true.
                val isDeleteSuccess = it.data?.getBooleanExtra("isDeleteSuccess", false) ?: false
                if (isDeleteSuccess) viewModel?.changeListImage()
            }
        }

        // In the first callback the loader stays up through toLogin and, on success, through
        // getUserInfo after USER_INFO_CHANGE is posted. Every branch closes the loader with false.
        // The second callback only closes the loader.
        loginLauncher = FirebaseLoginHelper.createLoginLauncher(
            this,
            {
                showLoadDialog {
                    viewModel?.toLogin {
                        if (it) {
                            EventBus.getDefault().post(EventMessage<Any?>("USER_INFO_CHANGE"))
                            viewModel?.getUserInfo {
                                hideLoadDialog(false) { }
                            }
                        } else hideLoadDialog(false) { }
                    }
                }
            },
            { hideLoadDialog(false) { } }
        )

        pictureStyle = PictureSelectorStyle().apply {
            selectMainStyle = SelectMainStyle().apply {
                setSelectText(R.string.picture_selector_complete_text)
                setSelectBackgroundResources(R.drawable.bg_btn_picture_selector_complete_shape)
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .apply {
                transparentStatusBar()
            }
            .titleBar(mBinding.titleLayout)
            .statusBarDarkFont(true)
            .init()
    }

    override fun loadData() {
        // slideOffset runs from 0 when collapsed to 1 when expanded, and the two headers
        // cross-fade. At 0.25 the background header has alpha 0.75 and the top header 0.25.
        // Visibility is restored while sliding because onStateChanged hides one header at each
        // end.
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset < 1) mBinding.dayBgLayout.visibility = View.VISIBLE
                if (slideOffset > 0) mBinding.dayTopLayout.visibility = View.VISIBLE
                mBinding.dayBgLayout.alpha = 1 - slideOffset
                mBinding.dayTopLayout.alpha = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mBinding.dayBgLayout.visibility = View.INVISIBLE
                        mBinding.dayTopLayout.visibility = View.VISIBLE
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        mBinding.dayBgLayout.visibility = View.VISIBLE
                        mBinding.dayTopLayout.visibility = View.INVISIBLE
                    }

                    else -> {}
                }
            }
        })

        mBinding.weightBtn.clickWithTrigger {
            EventTracker.trackWeightClick()
            // Code 1 asks the launcher to pin the widget with id. Code 2 posts WIDGET_ADD with
            // true, which onEventReceived below turns into the ad and a toast. Any other code
            // shows the failure toast.
            viewModel?.toAddWidget(this) { code, id ->
                when (code) {
                    1 -> {
                        WidgetUtil.requestPinWidget(this, id)
                    }

                    2 -> {
                        EventBus.getDefault().post(
                            EventMessage("WIDGET_ADD", true)
                        )

                    }

                    else -> ToastUtils.showShort(getString(R.string.days_detail_toast_widget_add_fail))
                }
            }
        }

        mBinding.editBtn.clickWithTrigger {
            EventTracker.trackEditClick()
            // Nothing happens if the detail has not loaded yet. nextTime is kept for local data
            // and replaced by recordTime otherwise, and the copy is stored in
            // AppRepository.currentDetail before the modify page opens.
            viewModel?.detailLiveData?.value?.let {
                val detail = DaysDetailListBean(
                    id = it.id,
                    tagId = it.tagId,
                    tagImage = it.tagImage,
                    title = it.title,
                    timeZone = it.timeZone,
                    setTime = it.setTime,
                    repeatState = it.repeatState,
                    remindDay = it.remindDay,
                    calculateDay = it.calculateDay,
                    totalNum = it.totalNum,
                    totalPage = it.totalPage,
                    list = it.list,
                    recordTime = it.recordTime,
                    isLocalData = it.isLocalData,
                    nextTime = if (it.isLocalData) it.nextTime else it.recordTime
                )
                AppRepository.currentDetail = detail
                AddDaysActivity.start(this, "ADD_DAYS_PAGE_TYPE_MODIFY")
            }
        }

        mBinding.deleteBtn.clickWithTrigger {
            EventTracker.trackDeleteClick()
            // Confirm, show loader, start the ad load, delete, close the loader with the result,
            // then show the ad. Only a successful delete then posts MAIN_REFRESH_LIST and closes
            // this screen.
            deleteDialog?.withListener(object : BaseDialogFragment.DialogCallback {
                override fun onResult(data: Any?) {
                    showLoadDialog {
                        // The ad starts loading alongside the delete so it has the delete's
                        // duration to become ready before showAd.
                        loadInterstitialAd()
                        viewModel?.toDeleteDays {
                            hideLoadDialog(it) {
                                showAd {
                                    // Here it is still the delete result from toDeleteDays,
                                    // because the showAd and hideLoadDialog blocks take no
                                    // parameter.
                                    if (it) {
                                        EventBus.getDefault().post(EventMessage<Any?>("MAIN_REFRESH_LIST"))
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onDismiss() {

                }
            })
            deleteDialog?.showDialog(supportFragmentManager)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.detailLiveData?.observe(this) {
            updateHeader(it.tagImage, it.title, it.recordTime, it.calculateDay)
        }
        viewModel?.listLiveData?.observe(this) {
            adapter?.setList(it)
        }
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        // Paging of the record list goes through this layout's load-more callback.
        return mBinding.srlRefresh
    }

    /**
     * Both headers get the same texts so that they match while cross-fading.
     */
    fun updateHeader(bgImageId: String, title: String, date: String, day: String) {
        DefaultThemeImages.loadImage(this, bgImageId, mBinding.ivImg)
        mBinding.dayBgNumber.text = day
        mBinding.dayBgDate.text = date
        mBinding.dayBgName.text = title
        mBinding.dayTopNumber.text = day
        mBinding.dayTopDate.text = date
        mBinding.dayTopName.text = title
    }

    fun initBehavior() {
        // BottomSheetBehavior.from throws if the content view's layout params carry no
        // BottomSheetBehavior.
        mBehavior = BottomSheetBehavior.from(mBinding.nvContent)
    }

    fun initRefresh() {
        // Pull-to-refresh is off. Pulling up only requests the next page.
        mBinding.srlRefresh.setEnableRefresh(false)
        mBinding.srlRefresh.setEnableLoadMore(true)
        mBinding.srlRefresh.setOnLoadMoreListener {
            viewModel?.getDaysDetail(LoadType.LOAD_MORE)
        }
    }

    fun initRecyclerView() {
        mBinding.list.layoutManager = LinearLayoutManager(this)
        adapter = DaysDetailAdapter(null)
        // Nested scrolling is off so the list scrolls with the containing content view and not on
        // its own.
        mBinding.list.isNestedScrollingEnabled = false
        mBinding.list.adapter = adapter

        adapter?.setListener(object : DaysDetailAdapter.OnDaysDetailItemClickListener {
            override fun onItemClick(
                item: DaysDetailItemBean,
                imageItem: DaysDetailItemImageBean,
                nineListSize: Int,
                pos: Int
            ) {
                // On the add tile, a VIP who is subscribed, or whose item allows uploads, gets the
                // picker, and any other VIP is sent to purchase. A non-VIP is sent to sign in
                // behind the loader.
                if (imageItem.isAdd) {
                    EventTracker.trackPhotoAdd()

                    when {
                        CommonRepository.isVip -> {
                            when {
                                CommonRepository.isSubscribed || item.canUploadImage == true -> {
                                    toSelectPhoto(item)
                                }

                                else -> VipPurchaseActivity.start(this@DaysDetailActivity)
                            }
                        }

                        else -> showLoadDialog {
                            FirebaseLoginHelper.launchSignIn(loginLauncher)
                        }
                    }
                } else {
                    // The index of the tapped image, where the last match wins and it stays 0 if
                    // there is none. With images a, b, c and b tapped, position is 1. The count
                    // passed on is capped at 3.
                    var position = 0
                    for (i in item.imageList.indices) {
                        if (item.imageList[i].imageId == imageItem.imageId) position = i
                    }
                    AppRepository.previewPhoto.setData(
                        item.detailsRecordId,
                        imageItem.imageId,
                        position,
                        item.imageList.count().coerceAtMost(3),
                        imageItem.imageUrl
                    )
                    PreviewPhotoActivity.startForResult(this@DaysDetailActivity, detailResultLauncher)
                }
            }
        })
    }

    fun toSelectPhoto(item: DaysDetailItemBean) {
        // Each record holds up to 3 images. With 1 image the picker allows 2, and with 3 it shows
        // the full toast and stops.
        val max = 3 - item.imageList.size
        if (max <= 0) {
            ToastUtils.showShort(getString(R.string.days_detail_toast_item_image_has_max))
            return
        }
        openSystemAlbum(max) { urisList ->
            showLoadDialog {
                viewModel?.upLoadImage(item, urisList) {
                    // The finish listener is cleared first so that a block left over from an
                    // earlier hideLoadDialog does not run when the upload result closes the
                    // loader.
                    lifecycleScope.launchWhenResumed {
                        loadingDialog?.finishListener = null
                        loadingDialog?.loadingFinish(it)
                    }
                }
            }
        }
    }

    override fun onEventReceived(event: EventMessage<*>?) {
        super.onEventReceived(event)
        event?.let {
            when (it.tag) {
                "DAYS_DETAIL_MODIFY_SUCCESS" -> lifecycleScope.launchWhenResumed {
                    viewModel?.refreshModifyData()
                }

                "WIDGET_ADD" -> lifecycleScope.launchWhenResumed {
                    // Whoever posts WIDGET_ADD must put a Boolean in data, as the widget button's
                    // code 2 does. The toast shown after the ad depends on it.
                    val result = it.data as Boolean
                    showLoadDialog {
                        loadInterstitialAd()
                        viewModel?.waitAdLoadSuccess {
                            hideLoadDialog(false) {
                                showAd {
                                    if (result) {
                                        ToastUtils.showShort(getString(R.string.days_detail_toast_widget_add_success))
                                    } else {
                                        ToastUtils.showShort(getString(R.string.days_detail_toast_widget_add_fail))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_days_detail
    }

    fun openSystemAlbum(maxChoice: Int, block: (List<String>) -> Unit) {
        // Picks between 1 and maxChoice images, with the camera tile shown, and hands back their
        // paths. Cancelling does nothing, so block runs only after a selection.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngines.instance.engine)
            .setMaxSelectNum(maxChoice)
            .setMinSelectNum(1)
            .isDisplayCamera(true)
            .setSelectorUIStyle(pictureStyle)
            .setLanguage(2)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    block(result.filterNotNull().map { it.path })
                }

                override fun onCancel() {

                }
            })
    }

    fun loadInterstitialAd() {
        // The load starts only when an interstitial instance exists.
        InterAdUtil.getInterstitialAd()?.load()
    }

    fun hideLoadDialog(isSuccess: Boolean, block: () -> Unit) {
        // The block runs when the dialog reports it has finished, not as soon as loadingFinish is
        // called. Both steps wait until the activity is resumed.
        lifecycleScope.launchWhenResumed {
            loadingDialog?.finishListener = object : LoadingDialog.OnFinishListener {
                override fun onFinish() {
                    block()
                }
            }
            loadingDialog?.loadingFinish(isSuccess)
        }
    }

    fun showLoadDialog(block: () -> Unit) {
        // The block runs in the same coroutine right after the dialog is shown, so nothing inside
        // it starts while the activity is paused.
        lifecycleScope.launchWhenResumed {
            loadingDialog?.showDialog(supportFragmentManager)
            block()
        }
    }

    fun showAd(block: () -> Unit) {
        // the flag stays set while the interstitial is on screen
        CommonRepository.skipForegroundAd = true
        // If there is no interstitial instance, show is not called and block does not run.
        InterAdUtil.getInterstitialAd()?.show(this) {
            CommonRepository.skipForegroundAd = false
            // After the ad closes, the block waits until this activity is resumed again.
            lifecycleScope.launchWhenResumed {
                block()
            }
        }
    }
}
