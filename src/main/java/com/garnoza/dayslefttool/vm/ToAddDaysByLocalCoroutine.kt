/*
 * Inserts a new days entry straight into the local database, then reports true. The entry gets a
 * fresh local id, the device's default time zone and the relative-days text for setTime. With no
 * database or dao, it reports false without writing.
 */
package com.garnoza.dayslefttool.vm

import app.util.DateUtils
import com.garnoza.dayslefttool.model.AppRepository
import bean.DaysEntity
import java.util.TimeZone

fun toAddDaysByLocalCoroutine(
    tagImage: String,
    title: String,
    setTime: String,
    repeatState: String,
    remindDay: Int,
    block: (Boolean) -> Unit
) {
    AppRepository.getDatabase()?.daysDao()?.let { dao ->
        // local id: random number followed by the current timestamp
        val id = "${(0..9999).random()}${System.currentTimeMillis()}"
        val timeZone = TimeZone.getDefault().id
        // toInt throws if repeatState is not numeric, before the insert runs.
        val repeatStateInt = repeatState.toInt()
        val daysLeftVal = DateUtils.getRelativeDaysText(setTime)
        dao.insert(
            DaysEntity(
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
        )
        block(true)
    } ?: block(false)
}
