/*
 * Copies the repository's current detail, if any, into the existing detail bean and reposts it,
 * then posts its list; with no bean held, only the list is posted.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.model.AppRepository

/**
 * 刷新修改内容
 */
internal fun refreshModifyData(viewModel: DaysDetailVModel) {
    AppRepository.currentDetail?.let {
        val tmp = viewModel.detailLiveData.value
        if (tmp != null) {
            tmp.setData(it.tagId, it.tagImage, it.title, it.timeZone, it.setTime,
                it.repeatState, it.remindDay, it.calculateDay, it.nextTime, it.totalNum, it.totalPage, it.list, it.recordTime)
            viewModel.detailLiveData.postValue(tmp)
        }
        viewModel.listLiveData.postValue(it.list)
    }
}
