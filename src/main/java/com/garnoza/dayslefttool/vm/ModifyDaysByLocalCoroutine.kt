/*
 * Updates the current days entry in the local database, then rewrites the in-memory current detail
 * from the same edited values. The entity takes its id from AppRepository.currentDetail. After
 * dao.update, the next repeat date is recalculated and wrapped in a one-item repeat list, and
 * setData overwrites currentDetail. syncWidgetDay then runs and block(true) is called. If no dao
 * is available, ModifyDaysFailureCallback reports the failure instead.
 */
package com.garnoza.dayslefttool.vm

import app.util.DateUtils
import com.garnoza.dayslefttool.bean.DaysDetailItemBean
import com.garnoza.dayslefttool.bean.DaysDetailItemImageBean
import com.garnoza.dayslefttool.model.AppRepository
import bean.DaysEntity
import java.util.TimeZone

fun AddDaysVModel.modifyDaysByLocalCoroutine(
    tagImage: String,
    title: String,
    setTime: String,
    repeatState: String,
    remindDay: Int,
    block: (Boolean) -> Unit
) {
    val currentDaysDetail = AppRepository.currentDetail
    val id = currentDaysDetail?.id ?: ""
    val timeZone = TimeZone.getDefault().id
    // toInt throws if repeatState is not a decimal integer, and that happens before anything is
    // written.
    val repeatStateInt = repeatState.toInt()
    val daysLeftVal = DateUtils.getRelativeDaysText(setTime)

    val entity = DaysEntity(
        id,
        tagId = "6",
        tagImage = tagImage,
        title = title,
        timeZone = timeZone,
        setTime = setTime,
        repeatState = repeatStateInt,
        remindDay = remindDay,
        calculateDay = daysLeftVal
    )


    val onFailure = ModifyDaysFailureCallback(block, this)

    // Without a database or dao, nothing is updated and the failure is reported.
    AppRepository.getDatabase()?.daysDao()?.let { dao ->
        dao.update(entity)

        // Built from the repeat rule and the entered setTime, this date feeds the description, the
        // repeat list and setData.
        val newSetTime =
            AppRepository.calculateRepeatDate(entity.repeatState, setTime)
        val desc = DateUtils.getRelativeDaysText(newSetTime)

        // This timestamp id names only the repeat item and shadows the entity id above.
        val id = System.currentTimeMillis().toString()
        val dates = mutableListOf<DaysDetailItemImageBean>()
        val repeatList = mutableListOf<DaysDetailItemBean>()
        repeatList.add(DaysDetailItemBean(id, newSetTime, desc, dates))

        AppRepository.currentDetail?.setData(
            entity.tagId ?: "",
            tagImage,
            title,
            timeZone,
            setTime,
            entity.repeatState,
            entity.remindDay,
            desc,
            newSetTime,
            1,
            1,
            repeatList,
            newSetTime
        )

        syncWidgetDay()
        block(true)
    } ?: onFailure()
}
