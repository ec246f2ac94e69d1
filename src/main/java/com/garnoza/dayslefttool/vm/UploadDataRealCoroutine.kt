/*
 * Sends one local days record to the server, replacing nulls with defaults (tag id 0 for a missing
 * or non-numeric tagId, empty strings otherwise), and removes the local copy only on success.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.model.AppRepository
import bean.DaysEntity
import network.Result

suspend fun uploadDataReal(localDaysBean: DaysEntity) {
    val apiResult = AppRepository.updateDaysItem(
        localDaysBean.tagId?.toIntOrNull() ?: 0,
        localDaysBean.tagImage ?: "",
        localDaysBean.title ?: "",
        localDaysBean.timeZone ?: "",
        localDaysBean.setTime ?: "",
        localDaysBean.repeatState.toString(),
        localDaysBean.remindDay
    )

    // If the call returns an Error or the server rejects the update, the local record stays in the
    // database. Only full success deletes it by id.
    if (apiResult is Result.Success && apiResult.data.isSuccess()) {
        // 从 AppRepository 获取 database 实例，再获取 dao
        AppRepository.getDatabase()?.daysDao()?.deleteById(localDaysBean.id ?: "")
    }
}
