/*
 * Backs a detail screen for one days entry. It holds the selected DaysBean, the paging fields and
 * two LiveData that observers read. Most public methods start a coroutine that passes this view
 * model to a helper through runIo, so those helpers share and update these fields. Login, ad
 * waiting and image upload instead use viewModelScope with Dispatchers.IO directly and report
 * through callbacks, which run on the IO context, so callers that touch views must switch threads
 * themselves. Image upload chains into addImageToDetail, which then reports the result.
 */
package com.garnoza.dayslefttool.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.my.base.BaseApp
import com.my.common.base.BaseViewModel
import com.garnoza.ad.util.InterAdUtil
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.DaysBean
import com.garnoza.dayslefttool.bean.DaysDetailItemBean
import com.garnoza.dayslefttool.bean.DaysDetailListBean
import com.garnoza.dayslefttool.model.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.AdGlobalSwitch
import state.LoadState
import state.LoadType

class DaysDetailVModel : BaseViewModel() {
    /**对应的days*/
    var daysBean: DaysBean? = null

    /**
     * 正在加载的页码,第一页这个取值1
     */
    var page: Int = 1
    var pageSize: Int = 5

    //详情
    val detailLiveData: MutableLiveData<DaysDetailListBean> by lazy { DetailListLiveDataFactory() }

    //详情Item
    val listLiveData: MutableLiveData<List<DaysDetailItemBean>> by lazy { DetailItemsLiveDataFactory() }

    fun getUserInfo(block: (Boolean) -> Unit) {
        launch { runIo { loadUserInfoCoroutine(this@DaysDetailVModel, block) } }
    }

    fun toLogin(block: (Boolean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Both outcomes of the repository login call are turned into block(true) or
                // block(false).
                handleResult(AppRepository.loginUser(), {
                    block(true)
                }, {
                    block(false)
                })
            }
        }
    }

    // Polls up to 80 times; once ads are off or the interstitial is ready, the remaining waits shrink to 1 ms
    fun waitAdLoadSuccess(block: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Worked number: if the ad never becomes ready, 80 waits of 100 ms hold block back
                // for about 8 s. If ads are off from the start, the loop ends after about 80 ms.
                var delayTime = 100L
                for (i in 0 ..79){
                    if (AdGlobalSwitch.enabled) {
                        if (InterAdUtil.getInterstitialAd()?.isLoaded() == true) {
                            delayTime = 1L
                        }
                    } else {
                        delayTime = 1L
                    }
                    delay(delayTime)
                }
                // Runs on the IO context, not the main thread.
                block()
            }
        }
    }

    fun toAddWidget(context: Context, block: (Int, String) -> Unit) {
        launch { runIo { AddWidgetCoroutine(this@DaysDetailVModel, block)() } }
    }

    fun changeListImage() {
        launch { runIo { RemoveListImageContinuation(this@DaysDetailVModel)() } }
    }

    fun refreshModifyData() {
        launch { runIo { refreshModifyData(this@DaysDetailVModel) } }
    }

    fun addImageToDetail(
        item: DaysDetailItemBean,
        imageList: List<String>,
        block: (Boolean) -> Unit
    ) {
        launch { runIo { AddImageToDetailContinuation(this@DaysDetailVModel, item, imageList, block)() } }
    }

    fun getDaysDetail(loadType: LoadType) {
        launch { runIo { GetDaysDetailContinuation(this@DaysDetailVModel, loadType)() } }
    }

    fun getDaysDetailByServer(loadType: LoadType) {
        // Calls the server-loading function directly, whereas getDaysDetail and
        // getDaysDetailByLocal go through continuation helpers.
        launch { runIo { loadDaysDetailCoroutine(this@DaysDetailVModel, loadType) } }
    }

    fun getDaysDetailByLocal(loadType: LoadType) {
        launch { runIo { GetDaysDetailByLocalContinuation(this@DaysDetailVModel, loadType)() } }
    }

    fun toDeleteDays(block: (Boolean) -> Unit) {
        launch { runIo { DeleteDaysCoroutine(this@DaysDetailVModel, block)() } }
    }

    fun toDeleteDaysByServer(block: (Boolean) -> Unit) {
        launch { runIo { DeleteServerCoroutine(this@DaysDetailVModel, block)() } }
    }

    fun toDeleteDaysByLocal(block: (Boolean) -> Unit) {
        launch { runIo { DeleteLocalCoroutine(this@DaysDetailVModel, block)() } }
    }

    fun upLoadImage(item: DaysDetailItemBean, urlList: List<String>,
                    block: (Boolean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The list handed to addImageToDetail is the upload result it, not the original
                // urlList.
                handleResult(AppRepository.uploadFiles(urlList), {
                    // On success, block is passed on to addImageToDetail rather than called here.
                    addImageToDetail(item, it, block)
                }, {
                    block(false)
                    // Uses postValue rather than setValue because this code runs off the main
                    // thread.
                    stateLiveData.postValue(LoadState(LoadType.TOAST, BaseApp.CONTEXT.getString(R.string.days_detail_toast_upload_image_fail)))
                })
            }
        }
    }
}
