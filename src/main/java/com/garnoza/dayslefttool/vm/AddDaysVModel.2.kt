package com.garnoza.dayslefttool.vm

import com.my.base.BaseApp
import com.my.common.base.BaseViewModel
import com.garnoza.ad.util.InterAdUtil
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.model.AppRepository
import kotlinx.coroutines.delay
import pe.AdGlobalSwitch
import state.LoadState
import state.LoadType

class AddDaysVModel : BaseViewModel() {


    private suspend fun toModifyDaysByServer(
        tagId: String,
        tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int,
        block: (Boolean) -> Unit
    ) {
        // With no current detail, the update is sent with an empty id.
        val id = AppRepository.getCurrentDetail()?.id ?: ""
        // tagId.toInt() throws NumberFormatException for a non-numeric tag id before any request
        // is made.
        val result = AppRepository.updateDaysDetail(
            id = id,
            tagId = tagId.toInt(),
            tagImage = tagImage,
            title = title,
            setTime = setTime,
            repeatState = repeatState,
            remindDay = remindDay,
        )
        handleResult(
            result,
            success = { bean ->
                AppRepository.getCurrentDetail()?.apply {
                    // The cached detail is refreshed in place before syncWidgetDay() and
                    // block(true) run. It is skipped when there is no current detail.
                    setData(
                        bean.tagId, bean.tagImage, bean.title, bean.timeZone, bean.setTime, bean.repeatState, bean.remindDay,
                        bean.calculateDay, bean.recordTime, bean.totalNum, bean.totalPage, bean.list, bean.recordTime
                    )
                }
                syncWidgetDay()
                block(true)
            },
            error = {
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
    private suspend fun waitAdLoadSuccess(block: () -> Unit) {
        var delayTime = 100L
        repeat(80) {
            if (AdGlobalSwitch.isEnabled) {
                val adLoaded = InterAdUtil.interstitialAd?.isLoaded()
                // Once set to 1 ms, delayTime never returns to 100 ms, even if the ad unloads
                // later. Worst case is 80 × 100 ms = 8 s; with the ad already loaded, about 80 ms.
                if (adLoaded == true) delayTime = 1L
            } else {
                delayTime = 1L
            }
            delay(delayTime)
        }
        // This runs after all 80 steps even if the ad never loads, because the loop has no early
        // exit.
        block()
    }
}
