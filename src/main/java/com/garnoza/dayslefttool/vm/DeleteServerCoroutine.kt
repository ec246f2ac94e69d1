/*
 * Asks the server to delete the current item's record. Only on success does it remove the matching
 * widget entry, rewrite the list and refresh that widget. Every path ends by calling the block and
 * posting a toast state. A failure can arrive either as an error Result or as a success whose
 * payload reports failure. As a suspend invoke, it must be called from a coroutine.
 */
package com.garnoza.dayslefttool.vm

import com.my.base.BaseApp
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.util.WidgetUtil
import network.Result
import api.ApiResult
import state.LoadState
import state.LoadType

class DeleteServerCoroutine(private val model: DaysDetailVModel,
                            private val block: (Boolean) -> Unit){
    suspend operator fun invoke() {
        when (val result = AppRepository.deleteDaysItem(model.daysBean?.recordId ?: "")) {
            is Result.Success -> {
                // with makes isSuccess refer to the response payload, which is separate from the
                // transport-level Result.
                with(result.data) {
                    if (isSuccess()){
                        val widgetList = AppRepository.getWidgetDaysList()
                        // This is the same cleanup as local deletion: look up by record id,
                        // rewrite the list, then refresh by appWidgetId.
                        val existWidget = widgetList.find { it. id == model.daysBean?.recordId }
                        if (existWidget != null){
                            widgetList.remove(existWidget)
                            AppRepository.setWidgetDaysList(widgetList)
                            //widget列表数据更新
                            WidgetUtil.updateWidget(BaseApp.CONTEXT, existWidget.appWidgetId)
                        }
                        block(true)
                        // postValue works from whichever thread the coroutine resumes on.
                        model.stateLiveData.postValue(
                            LoadState(
                                LoadType.TOAST,
                                BaseApp.CONTEXT.getString(R.string.preview_photo_toast_delete_success)
                            )
                        )
                    }else {
                        // The server answered but refused the delete, so widgets are left
                        // untouched.
                        block(false)
                        model.stateLiveData.postValue(
                            LoadState(
                                LoadType.TOAST,
                                BaseApp.CONTEXT.getString(R.string.preview_photo_toast_delete_fail)
                            )
                        )
                    }
                }
            }
            is Result.Error -> {
                // A failed call gives the same outcome as a refused delete.
                block(false)
                model.stateLiveData.postValue(
                    LoadState(
                        LoadType.TOAST,
                        BaseApp.CONTEXT.getString(R.string.preview_photo_toast_delete_fail)
                    )
                )
            }
        }
    }
}
