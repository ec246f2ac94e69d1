/*
 * Builds the detail screen from the locally stored record instead of the server. It reads the
 * record by id, computes its next repeat date, and posts a one-item detail list to the model's
 * detail and list LiveData. The load type passed in decides which finish state is posted at the
 * end, so a refresh or load-more indicator can stop.
 */
package com.garnoza.dayslefttool.vm

import state.LoadType
import state.LoadState
import app.util.DateUtils
import com.garnoza.dayslefttool.bean.DaysDetailItemBean
import com.garnoza.dayslefttool.bean.DaysDetailListBean
import com.garnoza.dayslefttool.model.AppRepository

class GetDaysDetailByLocalContinuation(
    private val model: DaysDetailVModel,
    private val loadType: LoadType
) {
    suspend operator fun invoke() {

        // Runs on both exit paths, including when no record is found; any load type other than
        // REFRESH or LOAD_MORE posts nothing.
        fun cycleEnd() {
            when (loadType) {
                LoadType.REFRESH -> model.stateLiveData.postValue(LoadState(LoadType.REFRESH_FINISH))
                LoadType.LOAD_MORE -> model.stateLiveData.postValue(LoadState(LoadType.LOAD_MORE_FINISH))
                else -> {
                }
            }
        }


        val dBEntity =
            AppRepository.getDatabase()?.daysDao()?.getById(model.daysBean?.recordId ?: "0")
        if (dBEntity == null) {
            cycleEnd()
            return
        }
        val itemList = mutableListOf<DaysDetailItemBean>()
        val repeatDate = AppRepository.calculateRepeatDate(dBEntity.repeatState, dBEntity.setTime ?: "")
        val textDate = DateUtils.getRelativeDaysText(repeatDate)
        val item = DaysDetailItemBean(System.currentTimeMillis().toString(), repeatDate, textDate, mutableListOf())
        itemList.add(item)
        val itemListBean = DaysDetailListBean(
            id = dBEntity.id ?: "",
            tagId = dBEntity.tagId ?: "",
            tagImage = dBEntity.tagImage ?: "",
            title = dBEntity.title ?: "",
            timeZone = dBEntity.timeZone ?: "",
            setTime = dBEntity.setTime ?: "",
            repeatState = dBEntity.repeatState,
            remindDay = dBEntity.remindDay,
            calculateDay = textDate,
            totalNum = 1,
            totalPage = 1,
            list = itemList,
            recordTime = repeatDate,
            isLocalData = true,
            nextTime = repeatDate
        )
        // 列表数据
        model.detailLiveData.postValue(itemListBean)
        // 详情数据
        if (itemList.size >= 1) {
            // Marks the last item as able to take image uploads; with the single item built here,
            // that is the new item.
            itemList.lastOrNull()?.canUploadImage = true
        }
        model.listLiveData.postValue(itemListBean.list)
        cycleEnd()
    }

}
