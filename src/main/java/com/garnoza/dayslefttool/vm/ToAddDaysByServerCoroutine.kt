/*
 * Sends a new days entry to the server through AppRepository.addDaysItem and turns the response
 * into a callback result. On failure it also posts a save-failed toast.
 */
package com.garnoza.dayslefttool.vm

import com.my.base.BaseApp
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.model.AppRepository
import network.Result
import state.LoadState
import state.LoadType

suspend fun AddDaysVModel.toAddDaysByServerCoroutine(
    tagId: String,
    tagImage: String,
    title: String,
    setTime: String,
    repeatState: String,
    remindDay: Int,
    block: (Boolean) -> Unit
) {
    // If addDaysItem returns null, the let is skipped, so neither block nor a toast fires.
    AppRepository.addDaysItem(
        tagId.toInt(),
        tagImage,
        title,
        setTime,
        repeatState,
        remindDay
    )?.let {
        when (it) {
            is Result.Success -> {
                // A Success result can still carry a failed body; isSuccess on the data decides.
                if (it.data.isSuccess()) {
                    block(true)
                } else {
                    block(false)
                    stateLiveData.postValue(LoadState(LoadType.TOAST, BaseApp.CONTEXT.getString(R.string.add_days_toast_save_fail)))
                }
            }

            is Result.Error -> {
                block(false)
                stateLiveData.postValue(LoadState(LoadType.TOAST, BaseApp.CONTEXT.getString(R.string.add_days_toast_save_fail)))
            }
        }
    }
}
