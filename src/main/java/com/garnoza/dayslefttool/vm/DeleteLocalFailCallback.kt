/*
 * Reports a failed delete by calling the block with false and posting a toast state with the
 * delete-failure text. Implementing () -> Unit lets it stand after an elvis.
 */
package com.garnoza.dayslefttool.vm

import com.my.base.BaseApp
import com.garnoza.dayslefttool.R
import state.LoadState
import state.LoadType

internal class DeleteLocalFailCallback(
    private val block: (Boolean) -> Unit,
    private val model: DaysDetailVModel
) : () -> Unit {
    override operator fun invoke() {
        block(false)
        model.stateLiveData.postValue(
            LoadState(
                LoadType.TOAST,
                BaseApp.CONTEXT
                    .getString(R.string.preview_photo_toast_delete_fail)
            )
        )
    }
}
