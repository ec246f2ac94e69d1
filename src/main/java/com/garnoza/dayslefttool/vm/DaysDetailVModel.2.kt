package com.garnoza.dayslefttool.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.my.common.base.BaseViewModel
import com.garnoza.dayslefttool.bean.DaysBean
import com.garnoza.dayslefttool.bean.DaysDetailItemBean
import com.garnoza.dayslefttool.bean.DaysDetailListBean
import state.LoadType

/**
 * Each call below passes this instance to its own task object and returns without a result;
 * callers get outcomes only through the block argument or the LiveData getters.
 */
class DaysDetailVModel : BaseViewModel() {
    /**对应的days*/
    var daysBean: DaysBean? = null

    /**
     * 正在加载的页码,第一页这个取值1
     */
    var pages: Int = 1
    var pageSize: Int = 5

    //详情
    private val detailListLiveData: MutableLiveData<DaysDetailListBean> by lazy {
        // The lazy delegate creates this once, on first access, with synchronized initialization
        // by default, so concurrent first calls still get the same instance.
        MutableLiveData<DaysDetailListBean>()
    }

    /**
     * Always returns the same instance, so observers registered at any time share one stream.
     */
    fun getDetailLiveData(): MutableLiveData<DaysDetailListBean> {
        return detailListLiveData
    }

    //详情Item
    private val detailItemsLiveData: MutableLiveData<List<DaysDetailItemBean>> by lazy {
        MutableLiveData<List<DaysDetailItemBean>>()
    }

    /**
     * Same single-instance rule as the detail getter, for the item list.
     */
    fun getDetailItemsLiveData(): MutableLiveData<List<DaysDetailItemBean>> {
        return detailItemsLiveData
    }

    fun getUserInfo(block: (Boolean) -> Unit) {
        launch { runIo(LoadUserInfoCoroutine(this@DaysDetailVModel, block)) }
    }

    fun toLogin(block: (Boolean) -> Unit) {
        launch { runIo(ToLoginCoroutine(this@DaysDetailVModel, block)) }
    }

    fun waitAdLoadSuccess(block: () -> Unit) {
        launch { runIo(WaitAdLoadCoroutine(block)) }
    }

    fun toAddWidget(context: Context, block: (Int, String) -> Unit) {
        launch { runIo(AddWidgetCoroutine(this@DaysDetailVModel, block)) }
    }

    fun changeListImage() {
        launch { runIo(RemoveListImageContinuation(this@DaysDetailVModel)) }
    }

    fun refreshModifyData() {
        launch { runIo(RefreshModifyCoroutine(this@DaysDetailVModel)) }
    }

    fun addImageToDetail(
        item: DaysDetailItemBean,
        imageList: List<String>,
        block: (Boolean) -> Unit
    ) {
        launch { runIo(AddImageToDetailContinuation(this@DaysDetailVModel, item, imageList, block)) }
    }

    fun getDaysDetail(loadType: LoadType) {
        launch { runIo(GetDaysDetailContinuation(this@DaysDetailVModel, loadType)) }
    }

    fun getDaysDetailByServer(loadType: LoadType) {
        launch { runIo(LoadDaysDetailCoroutine(loadType, this@DaysDetailVModel)) }
    }

    fun getDaysDetailByLocal(loadType: LoadType) {
        launch { runIo(GetDaysDetailByLocalContinuation(this@DaysDetailVModel, loadType)) }
    }

    fun toDeleteDays(block: (Boolean) -> Unit) {
        launch { runIo(DeleteDaysCoroutine(this@DaysDetailVModel, block)) }
    }

    fun toDeleteDaysByServer(block: (Boolean) -> Unit) {
        launch { runIo(DeleteServerCoroutine(this@DaysDetailVModel, block)) }
    }

    fun toDeleteDaysByLocal(block: (Boolean) -> Unit) {
        launch { runIo(DeleteLocalCoroutine(this@DaysDetailVModel, block)) }
    }

    fun upLoadImage(item: DaysDetailItemBean, urlList: List<String>, block: (Boolean) -> Unit) {
        launch { runIo(UpLoadImageCoroutine(this@DaysDetailVModel, urlList, item, block)) }
    }
}
