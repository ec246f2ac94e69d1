/*
 * Extension on MainVModel that uploads every locally stored days record at the same time, then
 * refreshes the list. uploading is cleared on normal completion and on the early returns taken
 * when the database, the DAO or the local list is null.
 */
package com.garnoza.dayslefttool.vm

import com.garnoza.dayslefttool.model.AppRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import state.LoadType

suspend fun MainVModel.uploadAllDays() {
    val reset = { uploading = false }

    // 使用 ?: 优雅地处理 null 情况，如果数据库或 DAO 不可用，直接重置并返回
    val dao = AppRepository.getDatabase()?.daysDao() ?: run {
        reset()
        return
    }

    // 获取所有本地数据，如果为 null 也直接重置并返回
    val allDaysList = dao.getAll() ?: run {
        reset()
        return
    }

    // 并发上传所有天数数据
    coroutineScope {
        // coroutineScope waits for every async upload. If one throws, the others are cancelled,
        // and neither the refresh nor reset is reached.
        val jobs = allDaysList.map { bean ->
            async { saveDaysBean(bean) }
        }
        jobs.awaitAll()
    }

    // 所有上传完成后，刷新列表
    getDaysList(LoadType.REFRESH)

    // 上传结束，重置上传状态
    reset()

}
