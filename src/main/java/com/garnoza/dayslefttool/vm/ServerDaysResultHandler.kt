/*
 * Merges one server page of days into the model's daysList and advances page only when the page is
 * full. It then posts the list and the finish state for the load type, reading and writing page,
 * pageSize, hasMore and enabled on the model.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.bean.DaysBean
import com.garnoza.dayslefttool.bean.DaysListBean
import com.garnoza.dayslefttool.model.AppRepository
import state.LoadState
import state.LoadType

class ServerDaysResultHandler(private val model: MainVModel, private val loadType: LoadType) {
    suspend operator fun invoke(bean: DaysListBean) {
        model.run {
            // Clearing enabled stops ServerLoadFinishHandler from starting another server load.
            enabled = false

            // When daysList holds null, a new ArrayList is used.
            var list = (daysList.value as MutableList<DaysBean>?) ?: ArrayList()
            if (page == 1) {
                list.clear()
            }
            val oldSize = list.size
            // A partial trailing page is dropped before the new page is added. With pageSize 20, a
            // list of 45 items has remainder 5 and is cut to 40, while a list of 15 items is
            // cleared.
            val remainder = list.size % pageSize
            if (remainder != 0) {
                if (oldSize > pageSize) {
                    list = list.subList(0, oldSize - remainder)
                } else {
                    list.clear()
                }
            }
            val normalSize = bean.list.size
            // After a short page, page stays the same, so the next load fetches that page again.
            if (normalSize == pageSize) {
                page += 1
            }

            list.addAll(bean.list)

            val newSize = list.size
            // hasMore is based on the count before expired items are filtered out.
            hasMore = newSize < AppRepository.maxCount

            val showExpired = AppRepository.isShowExpired
            // Filtering builds a new ArrayList that keeps only items whose isExpired is 0.
            if (!showExpired) {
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
