/*
 * Uploads a list of image paths for one detail entry through the repository. On success, it
 * replaces that entry's images in the model's list data with the images the response returns. The
 * caller learns the outcome through block with true or false, and a failure also posts a toast
 * state carrying the upload-failure string.
 */
package com.garnoza.dayslefttool.vm

import state.LoadType
import state.LoadState
import com.my.base.BaseApp
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.bean.DaysDetailAddImageBean
import com.garnoza.dayslefttool.bean.DaysDetailItemBean
import com.garnoza.dayslefttool.model.AppRepository

class AddImageToDetailContinuation(
    private val model: DaysDetailVModel,
    private val item: DaysDetailItemBean,
    private val imageList: List<String>,
    private val block: (Boolean) -> Unit
) {

    suspend operator fun invoke() {
        val detailsRecordId = item.detailsRecordId

        val recordId = model.daysBean?.recordId ?: ""
        val recordDetailId = detailsRecordId ?: ""

        model.handleResult(
            result = AppRepository.addDaysDetailImages(recordId, recordDetailId, imageList),

            successBlock = { addBean: DaysDetailAddImageBean ->
                model.listLiveData.value?.let {
                    // The entry is found again by detailsRecordId. If none matches, no images are
                    // replaced, but the same list is still reposted and block still gets true.
                    val target = it.firstOrNull { e -> e.detailsRecordId == item.detailsRecordId }
                    target?.apply {
                        this.imageList.clear()
                        this.imageList.addAll(addBean.imageList)
                    }
                    model.listLiveData.postValue(it)
                }
                block(true)
            },

            errorBlock = {
                block(false)
                model.stateLiveData.postValue(
                    LoadState(
                        loadType = LoadType.TOAST,
                        message = BaseApp.CONTEXT.getString(R.string.days_detail_toast_upload_image_fail)
                    )
                )
            }
        )
    }
}
