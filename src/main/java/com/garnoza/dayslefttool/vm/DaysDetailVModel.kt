package com.garnoza.dayslefttool.vm

import androidx.lifecycle.viewModelScope
import com.my.base.BaseApp
import com.my.common.base.BaseViewModel
import com.garnoza.ad.util.InterAdUtil
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.DaysDetailItemBean
import com.garnoza.dayslefttool.model.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.AdGlobalSwitch
import state.LoadState
import state.LoadType

class DaysDetailVModel : BaseViewModel() {

    fun toLogin(block: (Boolean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                handleResult(AppRepository.login(), {
                    block(true)
                }, {
                    block(false)
                })
            }
        }
    }

    fun upLoadImage(urlList: List<String>, item: DaysDetailItemBean,
                    block: (Boolean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                handleResult(AppRepository.uploadFiles(urlList), {
                    // On success, block is passed on to requestJson rather than called here.
                    requestJson(item, it, block)
                }, {
                    block(false)
                    // postValue works from a background thread, unlike setValue.
                    stateLiveData.postValue(LoadState(LoadType.TOAST, BaseApp.CONTEXT.getString(R.string.days_detail_toast_upload_image_fail)))
                })
            }
        }
    }

    // Polls up to 80 times; once ads are off or the interstitial is ready, the remaining waits shrink to 1 ms
    fun waitAdLoadSuccess(block: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                var delayTime = 100L
                for (i in 0 ..79){
                    if (AdGlobalSwitch.adEnabled) {
                        if (InterAdUtil.interstitialAd?.isAvailable() == true) {
                            // The delay is never reset and the loop never exits early, so
                            // readiness only shortens the later waits.
                            delayTime = 1L
                        }
                    } else {
                        delayTime = 1L
                    }
                    delay(delayTime)
                }
                // Runs on an IO thread after all 80 rounds: about 8 s (80 × 100 ms) when the ad
                // never becomes ready, roughly 80 ms when it is ready from the start.
                block()
            }
        }
    }
}
