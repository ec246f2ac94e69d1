/*
 * Deletes the current item from the local database and removes any widget entry with the same
 * record id. It then refreshes that widget and reports success through the block and a toast
 * state. When the database or dao is missing, the shared fail callback reports failure instead.
 */
package com.garnoza.dayslefttool.vm

import com.my.base.BaseApp
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.util.WidgetUtil
import state.LoadState
import state.LoadType

class DeleteLocalCoroutine(private val model: DaysDetailVModel,
                           private val block: (Boolean) -> Unit){
    /**
     * Built once per instance, so the null-dao branch calls the same block and model.
     */
    private val failCallBack: () -> Unit = DeleteLocalFailCallback(block, model)

    operator fun invoke(){
        // With no database or dao, the failure is reported.
        AppRepository.getDatabase()?.daysDao()?.let{
            //删除数据
            it.deleteById(model.daysBean?.recordId ?: "")
            val widgetList = AppRepository.getWidgetDaysList()
            // A record with no widget entry is not an error; the widget steps are simply skipped.
            val existWidget = widgetList.find { it. id == model.daysBean?.recordId }
            if (existWidget != null){
                widgetList.remove(existWidget)
                AppRepository.setWidgetDaysList(widgetList)
                //widget列表数据更新
                WidgetUtil.updateWidget(BaseApp.CONTEXT, existWidget.appWidgetId)
            }
            block(true)
            // postValue lets this toast be posted from a non-main thread.
            model.stateLiveData.postValue(LoadState(LoadType.TOAST, BaseApp.CONTEXT.getString(R.string.preview_photo_toast_delete_success)))
        } ?: failCallBack()
    }
}
