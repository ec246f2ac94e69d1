/*
 * Merges a fetched page of detail records into the list LiveData, dropping any trailing partial
 * page first, then posts the list and a finish state for the load type.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.bean.DaysDetailListBean
import state.LoadState
import state.LoadType

/**
 * 应用列表结果
 */
internal fun applyListResult(viewModel: DaysDetailVModel, loadType: LoadType, result: DaysDetailListBean) {
    var originList = viewModel.listLiveData.value?.toMutableList() ?: mutableListOf()
    if (viewModel.page == 1) {
        originList.clear()
        viewModel.detailLiveData.postValue(result)
    }
    val originChanged = originList.size
    // With pageSize 10 and 25 items held, the remainder 5 trims the list to 20; with 5 items held,
    // it is cleared.
    val sizeChange = originList.size % viewModel.pageSize
    //避免出现部分页的数据，需要做如下处理，不足页的数据先去除，然后直接添加列表数据的整数页
    //如果尾页没有满一页，则清除，后继再添加
    if (sizeChange != 0) {
        if (originChanged > viewModel.pageSize) {
            originList = originList.subList(0, originChanged - sizeChange)
        } else {
            //否则清空list
            originList.clear()
        }
    }

    // Only a full page advances the counter, so a short page is fetched again next time.
    if (result.list.size == viewModel.pageSize) {
        viewModel.page++
    }
    originList.addAll(result.list)

    //首先重置所有项可上传图片
    originList.forEach {
        it.canUploadImage = false
    }
    // Only once every record is loaded does the last item allow uploads.
    if (originList.size >= result.totalNum) {
        originList.lastOrNull()?.let {
            it.canUploadImage = true
        }
    }
    viewModel.listLiveData.postValue(originList)

    // 更新状态
    when (loadType) {
        //第一次加载或者刷新则刷新完成
        LoadType.REFRESH -> {
            viewModel.stateLiveData.postValue(LoadState(LoadType.REFRESH_FINISH))
        }
        //加载更多则加载更完成
        LoadType.LOAD_MORE -> {
            viewModel.stateLiveData.postValue(LoadState(LoadType.LOAD_MORE_FINISH))
        }
        else -> {}
    }
}
