package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.model.AppRepository
import entity.DaysEntity
import network.Result

suspend fun uploadDataReal(localDaysBean: DaysEntity) {
    val apiResult = AppRepository.updateDaysItem(
        localDaysBean.serverId.toInt(),
        localDaysBean.title,
        localDaysBean.date,
        localDaysBean.time,
        localDaysBean.remark,
        localDaysBean.repeatType.toString(),
        localDaysBean.colorId
    )

    // The local row is deleted only when the request and the server's own result both succeed;
    // otherwise it stays in the local table.
    if (apiResult is Result.Success && apiResult.data.isSuccess()) {
        // 从 AppRepository 获取 database 实例，再获取 dao
        AppRepository.database?.daysDao()?.deleteById(localDaysBean.id)
    }
}
