/*
 * This is the failure path of modifyDaysByLocalCoroutine: invoking it reports false to the
 * caller's callback, then posts a save-failed toast state on the view model's stateLiveData.
 */
package com.garnoza.dayslefttool.vm

import com.my.base.BaseApp
import com.garnoza.dayslefttool.R
import state.LoadState
import state.LoadType

internal class ModifyDaysFailureCallback(
    private val block: (Boolean) -> Unit,
    private val vm: AddDaysVModel
) : () -> Unit {
    override fun invoke() {
        block(false)
        vm.stateLiveData.postValue(
            LoadState(
                LoadType.TOAST,
                BaseApp.CONTEXT.getString(R.string.add_days_toast_save_fail)
            )
        )
    }
}
