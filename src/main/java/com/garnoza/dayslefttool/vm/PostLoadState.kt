/*
 * Posts REFRESH_FINISH for a refresh and LOAD_MORE_FINISH for a load-more to the state LiveData;
 * any other load type posts nothing.
 */
package com.garnoza.dayslefttool.vm

import state.LoadState
import state.LoadType

internal fun postLoadState(viewModel: DaysDetailVModel, loadType: LoadType) {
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
