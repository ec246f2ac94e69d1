package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.bean.DaysBean
import com.garnoza.dayslefttool.bean.DaysListBean
import com.garnoza.dayslefttool.model.AppRepository
import state.LoadState
import state.LoadType

class ServerDaysResultHandler(private val model: MainVModel, private val loadType: LoadType) {
    suspend operator fun invoke(bean: DaysListBean) {
        model.run {
            // Cleared before anything else, so ServerLoadFinishHandler will not load again.
            enabled = false

            var list = (daysList.value as MutableList<DaysBean>?) ?: ArrayList()
            // Page 1 is a fresh load and starts from an empty list.
            if (page == 1) {
                list.clear()
            }
            val size1 = list.size
            val r1 = list.size % pageSize
            // If the list is not a whole number of pages, the partial tail is trimmed before the
            // new page is appended.
            if (r1 != 0) {
                if (size1 > pageSize) {
                    list = list.subList(0, size1 - r1)
                } else {
                    list.clear()
                }
            }
            val normalSize = bean.list.size
            // The page advances only on a full page: with pageSize 20, 20 items move to the next
            // page; 12 items stay on this one.
            if (normalSize == pageSize) {
                page += 1
            }

            list.addAll(bean.list)

            val size2 = list.size
            // Counts expired items too, because the filter runs after this.
            hasMore = size2 < AppRepository.maxCount

            val showExpired2 = AppRepository.isShowExpired
            if (!showExpired2) {
                val newList = list.filter {
                    it.isExpired == 0
                }
                list = ArrayList(newList)
            }

            daysList.postValue(list)

            when (loadType) {
                LoadType.REFRESH -> {
                    stateLiveData.postValue(LoadState(LoadType.REFRESH_FINISH))
                }
                LoadType.LOAD_MORE -> {
                    stateLiveData.postValue(LoadState(LoadType.LOAD_MORE_FINISH))
                }
                else -> {}
            }
        }
    }
}
