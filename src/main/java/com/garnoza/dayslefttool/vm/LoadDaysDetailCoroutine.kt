/*
 * Fetches one page of day details for the current record, starting over at page one on refresh,
 * and hands success to applyListResult and failure to postLoadState.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.model.AppRepository
import state.LoadType

/**
 * 加载日子详情
 */
internal suspend fun loadDaysDetailCoroutine(viewModel: DaysDetailVModel, loadType: LoadType) {
    if (loadType == LoadType.REFRESH) {
        viewModel.page = 1
    }
    val result = AppRepository.getDaysDetail(
        viewModel.daysBean?.recordId ?: "",
        viewModel.page, viewModel.pageSize)
    viewModel.handleResult(result, { resultBean ->
        applyListResult(viewModel, loadType, resultBean)
    }, {
        postLoadState(viewModel, loadType)
    })
}
