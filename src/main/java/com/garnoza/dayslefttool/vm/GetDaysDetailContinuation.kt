package com.garnoza.dayslefttool.vm

import state.LoadType

/**
 * Picks loadLocal or loadRemote and passes loadType through unchanged.
 */
class GetDaysDetailContinuation(private val model: DaysDetailVModel, private val loadType: LoadType) {

    suspend operator fun invoke() {
        // Missing or locally stored records load from the database
        if (model.daysBean?.isLocalData ?: true) {
            model.getDaysDetailByLocal(loadType)
        } else {
            model.getDaysDetailByServer(loadType)
        }
    }

}
