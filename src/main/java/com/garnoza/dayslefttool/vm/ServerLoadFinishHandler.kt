/*
 * Ends a server load. If enabled is set, it clears the flag and calls loadDaysFromServer again;
 * otherwise it posts the finish state for the load type.
 */
package com.garnoza.dayslefttool.vm

import state.LoadState
import state.LoadType

class ServerLoadFinishHandler(
    private val model: MainVModel,
    private val loadType: LoadType
) {
    suspend operator fun invoke(state: LoadState) {
        if (model.enabled) {
            model.run {
                // The flag is cleared before the reload, so a second pass posts the finish state
                // instead of loading again.
                enabled = false
                loadDaysFromServer(loadType)
            }
        } else {
            when (loadType) {
                LoadType.REFRESH -> {
                    model.stateLiveData.postValue(LoadState(LoadType.REFRESH_FINISH))
                }
                LoadType.LOAD_MORE -> {
                    model.stateLiveData.postValue(LoadState(LoadType.LOAD_MORE_FINISH))
                }
                else -> {}
            }
        }
    }
}
