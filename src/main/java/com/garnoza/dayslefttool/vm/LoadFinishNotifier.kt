/*
 * Posts the finish state that matches the load type given at construction to the model's
 * stateLiveData.
 */
package com.garnoza.dayslefttool.vm

import state.LoadState
import state.LoadType

class LoadFinishNotifier(
    private val loadType: LoadType,
    private val model: MainVModel
) : () -> Unit {
    override fun invoke() {
        // REFRESH maps to REFRESH_FINISH and LOAD_MORE maps to LOAD_MORE_FINISH; any other type
        // posts nothing.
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
