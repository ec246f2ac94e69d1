/*
 * Runs the screen that creates or edits one day-count entry, with a title, a target date, a theme
 * image, a reminder type and a repeat type. In add mode the fields start from fixed defaults; in
 * modify mode they are seeded from AppRepository.currentDetail. The theme popup, the photo picker
 * result, the reminder and repeat dialogs and the date picker each write into the shared fields
 * themeId, imageUrl, remindType and repeatType, and the save button reads them. Saving first
 * validates the input, then calls the view model behind a loading dialog. In add mode it also
 * waits for an ad to load and shows an interstitial before posting a refresh event and closing.
 * The click handlers wired in loadData use the launcher and dialogs that initData creates, so
 * initData has to run first.
 */
package com.garnoza.dayslefttool.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.util.DateUtils
import app.util.ImageLoader
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.my.common.base.view.BaseDialogFragment
import com.my.common.base.view.BaseVMActivity
import com.my.common.repository.CommonRepository
import com.garnoza.ad.util.InterAdUtil
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.databinding.ActivityAddDaysBinding
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.bean.ThemeTypeBean
import com.garnoza.dayslefttool.ui.dialog.ImageUploadingDialog
import com.garnoza.dayslefttool.ui.dialog.LoadingDialog
import com.garnoza.dayslefttool.ui.dialog.ReminderSetDialog
import com.garnoza.dayslefttool.ui.dialog.RepeatSetDialog
import com.garnoza.dayslefttool.ui.popup.DaysThemePopup
import com.garnoza.dayslefttool.ui.view.DatePickerView
import com.garnoza.dayslefttool.util.DefaultThemeImages
import com.garnoza.dayslefttool.vm.AddDaysVModel
import event.EventMessage
import app.view.clickWithTrigger
import analytics.EventTracker
import org.greenrobot.eventbus.EventBus
import java.util.Date

// The names this screen reads for the views of its layout.
private val ActivityAddDaysBinding.viewDatePickerTarget get() = datePickerTarget
private val ActivityAddDaysBinding.ivImg get() = img

class AddDaysActivity : BaseVMActivity<AddDaysVModel, ActivityAddDaysBinding>() {

    companion object Navigator {
        @JvmStatic
        fun start(context: Context?, pageType: String) {
            // The page type should be "ADD_DAYS_PAGE_TYPE_ADD" or "ADD_DAYS_PAGE_TYPE_MODIFY".
            // With any other value, initData seeds nothing and the save handler matches no branch,
            // so pressing save does nothing after validation.
            val intent = Intent(
                context, AddDaysActivity::class.java
            ).putExtra(
                "EXTRA_ADD_DAYS_PAGE_TYPE", pageType
            )
            context?.startActivity(intent)
        }
    }

    /**
     * Registered in initData and null until then. The photo button hands it to ThemePhotoActivity
     * so the chosen image comes back to the callback registered there.
     */
    var themePhotoLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Rebuilt every time the theme list callback fires, so it always reflects the latest list and
     * selection.
     */
    var themePopup: BasePopupView? = null

    var reminderDialog: ReminderSetDialog? = null
    var repeatDialog: RepeatSetDialog? = null
    /**
     * Repeat codes as shown by updateRepeatText: 0 means none, 1 means monthly and 2 means yearly.
     * The code is sent to the view model as a string.
     */
    var repeatType: Int = 0
    var imageUploadDialog: ImageUploadingDialog? = null
    var loadingDialog: LoadingDialog? = null

    var pageType: String = ""
    /**
     * Kept as a string because it is compared with item.id.toString() when the theme list arrives.
     */
    var themeId: String = "6"
    /**
     * Only 1, 3, 5 and 7 have label text; any other value leaves the reminder label unchanged.
     */
    var remindType: Int = 1
    /**
     * Written by the theme popup, the photo result and the upload callback, whichever happened
     * last, and sent as the entry's image when saving.
     */
    var imageUrl: String = "" // 当前选择使用的图片

    override fun initParams() {
        // A missing extra becomes an empty string, which matches neither mode.
        pageType = intent.getStringExtra("EXTRA_ADD_DAYS_PAGE_TYPE") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.activity_add_days

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        // titleBar pads the title layout so it sits below the now-transparent status bar instead
        // of under it.
        immersionBar.titleBar(mBinding.titleLayout).statusBarDarkFont(true).init()
    }

    override fun initView() {
        mBinding.backBtn.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Add mode resets every field explicitly, so a new entry starts from theme "6", reminder
        // 1, no repeat and no image.
        if (pageType == "ADD_DAYS_PAGE_TYPE_ADD") {
            themeId = "6"
            remindType = 1
            repeatType = 0
            imageUrl = ""

            mBinding.editTitle.setText("")
            mBinding.dayNumber.text = "1"
            mBinding.viewDatePickerTarget.setDate()
        } else if (pageType == "ADD_DAYS_PAGE_TYPE_MODIFY") {
            // The day count stays blank unless the stored entry has a setTime value to compute it
            // from.
            mBinding.dayNumber.text = ""

            // Each field falls back to its add-mode default when currentDetail or that property is
            // null.
            themeId = AppRepository.currentDetail?.tagId ?: "6"
            remindType = AppRepository.currentDetail?.remindDay ?: 1
            repeatType = AppRepository.currentDetail?.repeatState ?: 0
            imageUrl = AppRepository.currentDetail?.tagImage ?: ""

            mBinding.editTitle.setText(AppRepository.currentDetail?.title ?: "")
            AppRepository.currentDetail?.setTime?.let {
                // If setTime does not parse as a dash-separated year-month-day date, the picker
                // keeps its own date, but the day text is still computed from the raw string.
                val targetDate = DateUtils.parseDate(it, DateUtils.DATE_DASH_YMD)
                if (targetDate != null) {
                    mBinding.viewDatePickerTarget.setDate(targetDate)
                }
                updateDateText(AppRepository.currentDetail?.repeatState ?: 0, it)
            }
            // This call is needed because the title was set programmatically above, before
            // loadData adds the TextWatcher that would normally refresh the button.
            updateSaveButton()
        }

        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // only works while initData runs during creation.
        themePhotoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A local path takes priority over a web URL. A local image is uploaded first,
                    // while a web URL is used directly.
                    val localUrl = result.data!!.getStringExtra("image_url")
                    val httpUrl = result.data!!.getStringExtra("image_http")
                    if (!TextUtils.isEmpty(localUrl)) {
                        // 返回使用的是本地图片
                        if (localUrl != null) {
                            // The listener is replaced on each result. If the upload fails,
                            // imageUrl and the displayed image keep their previous values.
                            imageUploadDialog?.setListener(object : ImageUploadingDialog.UploadListener {
                                override fun onStart() {}

                                override fun onUploadResult(isSuccess: Boolean, urlList: List<String>) {
                                    if (isSuccess) {
                                        runOnUiThread {
                                            // Uses the first URL returned by the server, or the
                                            // local path when the list is empty. The switch to the
                                            // UI thread keeps the field write and the image load
                                            // on the main thread.
                                            imageUrl = urlList.firstOrNull() ?: localUrl // 存储服务器图片路径
                                            ImageLoader.showUrl(this@AddDaysActivity, imageUrl, mBinding.ivImg)
                                        }
                                    }
                                }
                            })
                            // The upload dialog is obtained later in initData but before any
                            // result can arrive, so it is non-null here.
                            imageUploadDialog?.showWithUrls(supportFragmentManager, mutableListOf(localUrl))
                        }
                    } else if (!TextUtils.isEmpty(httpUrl)) {
                        // 返回地址出现的是网络图片
                        imageUrl = httpUrl ?: ""
                        ImageLoader.showUrl(this, httpUrl, mBinding.ivImg)
                    }
                }
            }
        // Marks as selected the item whose id equals themeId. When one matches, that theme's name
        // and image replace what was shown before, including any imageUrl seeded from the stored
        // entry.
        viewModel?.getThemeTypeList(pageType, AppRepository.currentDetail?.tagImage ?: "") { dataList ->
            dataList.forEach { item ->
                item.isSelected = themeId == item.id.toString()
            }
            val selected = dataList.firstOrNull { it.isSelected }
            if (selected != null) {
                mBinding.themeName.text = selected.name
                imageUrl = selected.imageUrl
                DefaultThemeImages.loadImage(this, imageUrl, mBinding.ivImg)
            }
            showThemePopup(dataList)
        }

        // Each date pick recomputes the day count using the repeat type that is current at that
        // moment.
        mBinding.viewDatePickerTarget?.setOnDatePickerViewListener(object : DatePickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                updateDateText(repeatType, DateUtils.formatDate(date, DateUtils.DATE_DASH_YMD))
            }
        })

        ImageLoader.showResourceNoOptions(this, R.drawable.ic_add_days_date_reminder_logo, mBinding.reminder.logo)
        mBinding.reminder.title.text = getString(R.string.add_days_date_reminder_title)
        // These labels are filled once from the fields seeded above; the dialog callbacks refresh
        // them afterwards.
        updateRemindText()
        ImageLoader.showResourceNoOptions(this, R.drawable.ic_add_days_repeat_logo, mBinding.repeat.logo)
        mBinding.repeat.title.text = getString(R.string.add_days_repeat_title)
        updateRepeatText()

        reminderDialog = ReminderSetDialog.getInstance(supportFragmentManager)
        reminderDialog?.withListener(object : BaseDialogFragment.DialogCallback {
            override fun onResult(result: Any?) {
                // The dialog result is cast straight to Int, so a non-Int result would throw
                // ClassCastException.
                remindType = result as Int
                updateRemindText()
            }

            override fun onDismiss() {}
        })

        repeatDialog = RepeatSetDialog.getInstance(supportFragmentManager)
        repeatDialog?.withListener(object : BaseDialogFragment.DialogCallback {
            override fun onResult(result: Any?) {
                repeatType = result as Int
                updateRepeatText()
                // Changing the repeat type recomputes the day count from the picker's current date
                // string.
                updateDateText(repeatType, mBinding.viewDatePickerTarget.getDate())
            }

            override fun onDismiss() {}
        })

        imageUploadDialog = ImageUploadingDialog.obtain(supportFragmentManager)

        loadingDialog = LoadingDialog.getOrCreate(supportFragmentManager)
    }

    override fun loadData() {
        // Opening the photo chooser requires a network connection; offline, only a toast is shown.
        mBinding?.photoBtn?.clickWithTrigger(block = {
            if (NetworkUtils.isConnected()) {
                ThemePhotoActivity.startForResult(this, themePhotoLauncher)
            } else {
                ToastUtils.showShort(getString(R.string.toast_network_connect_fail))
            }
        })
        mBinding.themeChooseLayout?.clickWithTrigger(block = {
            themePopup?.show()
        })
        mBinding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Only afterTextChanged is used, so the save button tracks the title as the user
            // types.
            override fun afterTextChanged(s: Editable) {
                updateSaveButton()
            }
        })
        mBinding.reminder.root.clickWithTrigger(block = {
            reminderDialog?.showWithType(supportFragmentManager, remindType)
        })
        mBinding.repeat.root.clickWithTrigger(block = {
            repeatDialog?.showWithType(supportFragmentManager, repeatType)
        })
        mBinding.saveBtn.clickWithTrigger(block = {
            validateAndRun {
                EventTracker.onSaveClick()
                // Add path order: loading dialog, add request, wait for ad load, close the loading
                // dialog, interstitial ad, then on success post MAIN_REFRESH_LIST and finish. On
                // failure the ad still shows but the screen stays open.
                when (pageType) {
                    "ADD_DAYS_PAGE_TYPE_ADD" -> {
                        // Calls cancel on the current interstitial ad object, if any, before the
                        // add request starts.
                        cancelPending()
                        showLoadDialog {
                            viewModel?.toAddDays(
                                themeId,
                                imageUrl,
                                mBinding.editTitle.text.toString(),
                                mBinding.viewDatePickerTarget.getDate(),
                                repeatType.toString(),
                                remindType
                            ) { isSuccess ->
                                viewModel?.waitAdLoadSuccess {
                                    hideLoadDialog(isSuccess) {
                                        showInterstitialAd {
                                            if (isSuccess) {
                                                EventBus.getDefault().post(EventMessage<Any>("MAIN_REFRESH_LIST"))
                                                ToastUtils.showShort(getString(R.string.add_days_toast_save_success))
                                                finish()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    "ADD_DAYS_PAGE_TYPE_MODIFY" -> {
                        // Modify path: the same loading flow without any ad, posting
                        // DAYS_DETAIL_MODIFY_SUCCESS on success.
                        showLoadDialog {
                            viewModel?.toModifyDays(
                                themeId,
                                imageUrl,
                                mBinding.editTitle.text.toString(),
                                mBinding.viewDatePickerTarget.getDate(),
                                repeatType.toString(),
                                remindType
                            ) { isSuccess ->
                                hideLoadDialog(isSuccess) {
                                    if (isSuccess) {
                                        EventBus.getDefault().post(EventMessage<Any>("DAYS_DETAIL_MODIFY_SUCCESS"))
                                        ToastUtils.showShort(getString(R.string.add_days_toast_save_success))
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        updateSaveButton()
    }

    fun cancelPending() {
        InterAdUtil.getInterstitialAd()?.cancel()
    }

    /**
     * skipForegroundAd stays true while the interstitial is showing and is cleared in its
     * callback. The block waits until the activity is resumed again before running.
     */
    fun showInterstitialAd(block: () -> Unit) {
        CommonRepository.skipForegroundAd = true
        InterAdUtil.getInterstitialAd()?.show(this) {
            CommonRepository.skipForegroundAd = false
            lifecycleScope.launchWhenResumed {
                block.invoke()
            }
        }
    }

    /**
     * Both showing the dialog and starting the request are deferred until the activity is resumed,
     * so the request never starts while the screen is in the background.
     */
    fun showLoadDialog(block: () -> Unit) {
        lifecycleScope.launchWhenResumed {
            loadingDialog?.showDialog(supportFragmentManager)
            block.invoke()
        }
    }

    /**
     * The finish listener is set before loadingFinish is called, so it is in place when the dialog
     * reports that it finished. Each call replaces the previous listener.
     */
    fun hideLoadDialog(isSuccess: Boolean, block: () -> Unit) {
        lifecycleScope.launchWhenResumed {
            loadingDialog?.finishListener = object : LoadingDialog.OnFinishListener {
                override fun onFinish() {
                    block.invoke()
                }
            }
            loadingDialog?.loadingFinish(isSuccess)
        }
    }

    /**
     * A press outside the focused EditText clears its focus and hides the keyboard. The event is
     * still dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                // 非编辑区域点击
                val r = Rect()
                v.getGlobalVisibleRect(r)
                if (!r.contains(e.rawX.toInt(), e.rawY.toInt())) {
                    v.clearFocus() // 清空焦点，失去焦点
                    KeyboardUtils.hideSoftInput(v)
                }
            }
        }
        return super.dispatchTouchEvent(e)
    }

    /**
     * 更新日期
     */
    fun updateDateText(repeatType: Int, date: String) {
        // Converts the dash-formatted date, adjusted for the repeat type, into the relative-days
        // text shown in the day-count view.
        val repeatDate = AppRepository.calculateRepeatDate(repeatType, date)
        mBinding.dayNumber.text = DateUtils.getRelativeDaysText(repeatDate)
    }

    /**
     * 更新提醒文案
     */
    fun updateRemindText() {
        // Values without a branch leave the previous label text in place.
        when (remindType) {
            1 -> mBinding.reminder.value.text = getString(R.string.days_reminder_type_one)
            3 -> mBinding.reminder.value.text = getString(R.string.days_reminder_type_three)
            5 -> mBinding.reminder.value.text = getString(R.string.days_reminder_type_five)
            7 -> mBinding.reminder.value.text = getString(R.string.days_reminder_type_seven)
        }
    }

    /**
     * 更新重复文案
     */
    fun updateRepeatText() {
        when (repeatType) {
            0 -> mBinding.repeat.value.text = getString(R.string.days_repeat_type_none)
            1 -> mBinding.repeat.value.text = getString(R.string.days_repeat_type_month)
            2 -> mBinding.repeat.value.text = getString(R.string.days_repeat_type_year)
        }
    }

    /**
     * 验证内容完成性
     */
    fun validateAndRun(block: () -> Unit) {
        // Checks run in order (title, date present, date not in the past), and the first failure
        // shows a toast and stops.
        val title = mBinding.editTitle.text.toString()
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(getString(R.string.add_days_toast_title_null))
            return
        }

        val date = mBinding.viewDatePickerTarget.getDate()
        if (TextUtils.isEmpty(date)) {
            ToastUtils.showShort(getString(R.string.add_days_toast_date_null))
            return
        }

        val target = DateUtils.parseDate(date, DateUtils.DATE_DASH_YMD)
        // An unparsable date becomes 0 ms and fails this check. A target at exactly the start of
        // today, T seconds times 1000, is not less than that value, so today is accepted.
        if ((target?.time ?: 0L) < DateUtils.getTodayStartSeconds() * 1000L) {
            ToastUtils.showShort(getString(R.string.add_days_toast_date_later))
            return
        }

        // The save action runs only after all three checks pass.
        block.invoke()
    }

    /**
     * 更新保存按钮状态
     */
    fun updateSaveButton() {
        // TextUtils.isEmpty only checks length, so a title made only of spaces still enables the
        // button.
        val title = mBinding.editTitle.text.toString()
        if (!TextUtils.isEmpty(title)) {
            mBinding.saveBtn.setBackgroundResource(R.drawable.bg_btn_common_clickable)
            mBinding.saveBtn.isClickable = true
        } else {
            mBinding.saveBtn.setBackgroundResource(R.drawable.bg_btn_common_un_click)
            mBinding.saveBtn.isClickable = false
        }
    }

    /**
     * The popup is anchored to the theme row and destroyed on dismiss; a new one is built on the
     * next list callback.
     */
    fun showThemePopup(dataList: List<ThemeTypeBean>) {
        val builder = XPopup.Builder(this)
        builder.hasShadowBg(false)
        builder.shadowBgColor(com.my.base.R.color.black)
        themePopup = builder
            .isDestroyOnDismiss(true)
            .atView(mBinding.themeChooseLayout)
            .asCustom(DaysThemePopup(this, dataList, object : DaysThemePopup.OnItemChooseListener {
                override fun onItemChoose(item: ThemeTypeBean, position: Int) {
                    // Picking a theme replaces imageUrl, so it overrides any photo chosen or
                    // uploaded earlier.
                    themeId = item.id.toString()
                    imageUrl = item.imageUrl
                    DefaultThemeImages.loadImage(this@AddDaysActivity, imageUrl, mBinding.ivImg)
                    mBinding.themeName.text = item.name
                }
            }))
    }
}
