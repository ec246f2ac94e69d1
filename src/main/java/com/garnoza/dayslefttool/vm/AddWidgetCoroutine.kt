/*
 * Adds or refreshes the stored widget entry for the detail the view model currently holds, and
 * reports the outcome to the callback as a status code plus an id. The widget list is read from
 * AppRepository, edited in memory and written back whole, so each edit must be followed by the
 * write.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.bean.DaysDetailListBean
import com.garnoza.dayslefttool.bean.WidgetDaysBean
import com.garnoza.dayslefttool.model.AppRepository

internal class AddWidgetCoroutine(private val model: DaysDetailVModel, private val block: (Int, String) -> Unit) {
    operator fun invoke() {
        // Reads the LiveData's current value directly, so if nothing has been posted yet the call
        // ends with code 0.
        val detail: DaysDetailListBean? = model.detailLiveData.value
        if (detail != null) {
            val widget = WidgetDaysBean(
                -1, detail.id, detail.tagImage, detail.title,
                detail.setTime, detail.repeatState, detail.calculateDay, detail.isLocalData
            )
            val widgetList = AppRepository.getWidgetDaysList()
            // Matching is by id alone; if the list holds duplicates, find edits only the first.
            val existWidget = widgetList.find { it.id == widget.id }
            //已存在则更新(2)，否则新增(1)
            if (existWidget != null) {
                // Fields are copied onto the stored entry instead of replacing it, so the entry
                // keeps any other fields it already had.
                existWidget.tagImage = widget.tagImage
                existWidget.title = widget.title
                existWidget.setTime = widget.setTime
                existWidget.repeatState = widget.repeatState
                existWidget.calculateDay = widget.calculateDay
                existWidget.isLocalData = widget.isLocalData
                AppRepository.setWidgetDaysList(widgetList)
                block(2, "")
            } else {
                widgetList.add(widget)
                AppRepository.setWidgetDaysList(widgetList)
                // Only the add case hands back the id; the update case passes an empty string.
                block(1, widget.id)
            }
        } else {
            block(0, "")
        }
    }
}
