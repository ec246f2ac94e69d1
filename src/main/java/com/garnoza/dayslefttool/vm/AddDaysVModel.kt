package com.garnoza.dayslefttool.vm

import com.garnoza.ad.util.InterAdUtil
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.ThemeTypeBean
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.util.DefaultThemeImages
import com.garnoza.dayslefttool.util.WidgetUtil
import com.my.base.BaseApp
import com.my.common.base.BaseViewModel
import kotlinx.coroutines.delay
import pe.AdGlobalSwitch
import state.LoadState
import state.LoadType

/**
 * Backs the add and modify day screens. Each public method launches a coroutine, does its work
 * inside runIo and reports back through a callback. Theme list results go back through runMain.
 * Save results are passed to block directly, and save failures also post a toast state to
 * stateLiveData.
 */
class AddDaysVModel : BaseViewModel() {
    /**
     * Suspend-function object that receives a fetched theme list. It stores a non-empty list in
     * AppRepository, or uses the stored list when the fetch gave nothing. It then patches the
     * entry with id 6 according to pageType before calling block.
     */
    inner class SaveThemeListCoroutine(
        private val pageType: String,
        private val url: String,
        private val block: (List<ThemeTypeBean>) -> Unit
    ) : suspend (List<ThemeTypeBean>) -> Unit {
        override suspend fun invoke(list: List<ThemeTypeBean>) {
            if (list.isNotEmpty()) {
                AppRepository.setThemeTypeList(list)
                // Only these two pageType strings change anything; any other value passes the list
                // through untouched. For "ADD_DAYS_PAGE_TYPE_ADD" the entry's imageUrl is replaced
                // with DefaultThemeImages.getFirstImageUrl of its current value. For
                // "ADD_DAYS_PAGE_TYPE_MODIFY" it is overwritten with url.
                if (pageType == "ADD_DAYS_PAGE_TYPE_ADD") {
                    // Comparing through toString keeps the test independent of the id's type. find
                    // takes the first match, and a missing entry leaves the list as it is.
                    val bean = list.find { it.id.toString() == "6" }
                    if (bean != null) {
                        bean.imageUrl = DefaultThemeImages.getFirstImageUrl(bean.imageUrl)
                    }
                } else if (pageType == "ADD_DAYS_PAGE_TYPE_MODIFY") {
                    //修改时 如果用户已经设置过 背景 使用网络请求到的列表
                    val bean = list.find { it.id.toString() == "6" }
                    bean?.imageUrl = url
                }
                // block is invoked inside runMain, as in every theme callback path in this class.
                launch {
                    runMain {
                        block.invoke(list)
                    }
                }
            } else {
                //空 使用本地的
                launch {
                    // An empty input list means the fetch returned nothing usable, so the stored
                    // list is read instead and goes through the same id 6 patch.
                    val localList = AppRepository.getThemeTypeList()
                    if (pageType == "ADD_DAYS_PAGE_TYPE_ADD") {
                        val bean = localList.find { it.id.toString() == "6" }
                        if (bean != null) {
                            bean.imageUrl = DefaultThemeImages.getFirstImageUrl(bean.imageUrl)
                        }
                    } else if (pageType == "ADD_DAYS_PAGE_TYPE_MODIFY") {
                        val bean = localList.find { it.id.toString() == "6" }
                        bean?.imageUrl = url
                    }
                    runMain {
                        block.invoke(localList)
                    }
                }
            }
        }
    }

    /**
     * Gives the same result as the empty-list branch above, for a load that fails. loadState is
     * not read, so the outcome depends only on pageType, url and the stored list.
     */
    inner class ApplyImageUrlFallbackCoroutine(
        private val pageType: String,
        private val url: String,
        private val block: (List<ThemeTypeBean>) -> Unit
    ) : suspend (LoadState) -> Unit {
        override suspend fun invoke(loadState: LoadState) {
            val localList = AppRepository.getThemeTypeList()
            if (pageType == "ADD_DAYS_PAGE_TYPE_ADD") {
                val bean = localList.find { it.id.toString() == "6" }
                if (bean != null) {
                    bean.imageUrl = DefaultThemeImages.getFirstImageUrl(bean.imageUrl)
                }
            } else if (pageType == "ADD_DAYS_PAGE_TYPE_MODIFY") {
                val bean = localList.find { it.id.toString() == "6" }
                bean?.imageUrl = url
            }
            runMain {
                block.invoke(localList)
            }
        }
    }



    /**
     * Sends the edited fields for AppRepository.currentDetail to the server. tagId must parse as
     * an Int, or toInt throws before any request is made.
     */
    private suspend fun modifyDaysRequest(
        tagId: String,
        tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        val id = AppRepository.currentDetail?.id ?: ""
        val result = AppRepository.updateDaysDetail(
            id = id,
            tagId = tagId.toInt(),
            tagImage = tagImage,
            title = title,
            setTime = setTime,
            repeatState = repeatState,
            remindDay = remindDay,
        )
        // On success the returned bean is copied into currentDetail first, because syncWidgetDay
        // reads its values from currentDetail. Swapping the two steps would push the old values to
        // the widget.
        handleResult(
            result,
            { bean ->
                AppRepository.currentDetail?.apply {
                    setData(
                        bean.tagId, bean.tagImage, bean.title, bean.timeZone, bean.setTime, bean.repeatState, bean.remindDay,
                        bean.calculateDay, bean.recordTime, bean.totalNum, bean.totalPage, bean.list, bean.recordTime
                    )
                }
                syncWidgetDay()
                block(true)
            },
            {
                // The caller receives false before the toast state is posted. LiveData's
                // postValue, unlike setValue, may be called from any thread.
                block(false)
                stateLiveData.postValue(
                    LoadState(
                        LoadType.TOAST,
                        BaseApp.CONTEXT.getString(R.string.add_days_toast_save_fail)
                    )
                )
            }
        )
    }

    // Waits 80 steps; once the interstitial ad is loaded (or ads are off) each step shrinks to 1 ms.
    private suspend fun waitAdLoop(block: () -> Unit) {
        // Once delayTime is set to 1 it never goes back to 100, so one successful loaded check is
        // enough. Example: if the ad is loaded at the 11th check, the wait is 10×100 + 70×1 = 1070
        // ms. If it never loads, the wait is 8000 ms; with ads switched off it is 80 ms.
        var delayTime = 100L
        repeat(80) {
            if (AdGlobalSwitch.enabled) {
                val adLoaded = InterAdUtil.getInterstitialAd()?.isLoaded()
                if (adLoaded == true) delayTime = 1L
            } else {
                delayTime = 1L
            }
            delay(delayTime)
        }
        // block runs only after all 80 steps, whether or not the ad loaded. It is called directly,
        // without runMain.
        block()
    }


    fun getThemeTypeList(pageType: String, url: String, block: (List<ThemeTypeBean>) -> Unit) {
        launch { runIo { themeTypeListCoroutine(pageType, url, block) } }
    }

    /**
     * Copies the currently edited day into the matching widget entry,
     * saves the widget list and refreshes that widget.
     */
    fun syncWidgetDay() {
        // Nothing happens when no detail is being edited or no widget shows it. Only the first
        // widget whose id matches is updated.
        val currentDetail = AppRepository.currentDetail ?: return
        val widgetItems = AppRepository.refreshWidgets()
        val update =
            widgetItems.firstOrNull { it.id == currentDetail.id } ?: return
        with(update) {
            tagImage = currentDetail.tagImage
            title = currentDetail.title
            setTime = currentDetail.setTime
            repeatState = currentDetail.repeatState
            calculateDay = currentDetail.calculateDay
            isLocalData = currentDetail.isLocalData
        }
        // The whole list from refreshWidgets is saved back, with the matched entry changed in
        // place, before the widget with that appWidgetId is redrawn.
        AppRepository.setWidgetDaysList(widgetItems)
        WidgetUtil.updateWidget(BaseApp.CONTEXT, update.appWidgetId)
    }

    fun toAddDays(
        tagId: String,
        tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        launch {
            runIo {
                toAddDaysCoroutine(
                    tagId, tagImage, title, setTime, repeatState,
                    remindDay, block
                )
            }
        }
    }

    fun toAddDaysByLocal(
        tagId: String, tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        launch {
            runIo {
                toAddDaysByLocalCoroutine(
                    tagImage, title, setTime, repeatState,
                    remindDay, block
                )
            }
        }
    }

    fun toAddDaysByServer(
        tagId: String,
        tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        launch {
            runIo {
                toAddDaysByServerCoroutine(
                    tagId, tagImage, title, setTime, repeatState,
                    remindDay, block
                )
            }
        }
    }


    fun toModifyDays(
        tagId: String,
        tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        launch {
            runIo {
                toModifyDaysCoroutine(tagId, tagImage, title, setTime, repeatState, remindDay, block)
            }
        }
    }


    fun toModifyDaysByLocal(
        tagId: String, tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        launch {
            runIo {
                modifyDaysByLocalCoroutine(
                    tagImage, title, setTime, repeatState,
                    remindDay, block
                )
            }
        }
    }

    fun toModifyDaysByServer(
        tagId: String,
        tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        launch {
            runIo {
                // Goes straight to modifyDaysRequest, so a successful save also refreshes
                // currentDetail and the matching widget.
                modifyDaysRequest(
                    tagId, tagImage, title, setTime, repeatState,
                    remindDay, block
                )
            }
        }
    }


    fun waitAdLoadSuccess(block: () -> Unit) {
        launch {
            runIo {
                // The loop runs inside runIo, so block is invoked from that context rather than
                // being switched through runMain.
                waitAdLoop(block)
            }
        }
    }
}
