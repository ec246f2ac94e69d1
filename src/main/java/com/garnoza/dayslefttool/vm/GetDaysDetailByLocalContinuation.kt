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

        // Posts the finish state matching loadType so refresh or load-more indicators stop; other
        // types post nothing.
        fun cycleEnd() {
            when (loadType) {
                LoadType.REFRESH -> model.stateLiveData.postValue(LoadState(LoadType.REFRESH_FINISH))
                LoadType.LOAD_MORE -> model.stateLiveData.postValue(LoadState(LoadType.LOAD_MORE_FINISH))
                else -> {
                }
            }
        }


        // With no days the lookup uses record id "0"; a missing database or row only ends the load
        // cycle.
        val dBEntity =
            AppRepository.database?.daysDao()?.findByRecordId(model.days?.recordId ?: "0")
        if (dBEntity == null) {
            cycleEnd()
            return
        }

        val itemList = mutableListOf<DaysDetailItemBean>()

        val repeatDate = AppRepository.calculateRepeatDate(dBEntity.repeatType, dBEntity.date)
        val textDate = DateUtils.formatDate(repeatDate)
        // The single local item's id is the current time in milliseconds.
        val item = DaysDetailItemBean(System.currentTimeMillis().toString(), repeatDate, textDate, mutableListOf())

        itemList.add(item)

        // One page with total 1, because local data is never paged.
        val itemListBean = DaysDetailListBean(
            recordId = dBEntity.recordId,
            title = dBEntity.title,
            note = dBEntity.note,
            cover = dBEntity.cover,
            themeColor = dBEntity.themeColor,
            date = dBEntity.date,
            repeatType = dBEntity.repeatType,
            updatedAt = dBEntity.updateTime,
            updatedAtTime = textDate,
            page = 1,
            total = 1,
            list = itemList,
            nextDate = repeatDate,
            isLocalData = true,
            recentDate = repeatDate
        )

        // 列表数据
        model.detailList.postValue(itemListBean)
        // 详情数据
        if (itemList.size >= 1) {
            // Only the last item may upload images; here that is the single local item.
            itemList.lastOrNull()?.canUploadImage = true
        }
        model.detailItems.postValue(itemListBean.list)
        cycleEnd()
    }

}
