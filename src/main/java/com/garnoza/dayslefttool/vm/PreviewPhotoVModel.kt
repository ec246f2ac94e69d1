/*
 * Deletes the photo that AppRepository currently holds as the preview and reports the result in
 * two ways: through the caller's callback and as a toast posted to stateLiveData. The request runs
 * inside launch and runIo, and postValue is used because it may be called from any thread. The two
 * kinds of failure, a rejected request and a failed call, produce the same false callback and the
 * same toast.
 */
package com.garnoza.dayslefttool.vm

import com.my.base.BaseApp
import com.my.common.base.BaseViewModel
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.model.AppRepository
import network.Result
import state.LoadState
import state.LoadType

class PreviewPhotoVModel : BaseViewModel() {
    fun toDeleteImage(block: (success: Boolean) -> Unit) {
        launch {
            runIo {
                // When no preview photo is set, the delete call is still made, with an empty id.
                val imageId: String = AppRepository.previewPhoto?.imageId ?: ""

                // 使用模式匹配直接处理结果
                when (val apiResult = AppRepository.removeDaysDetail(imageId)) {
                    is Result.Success -> {
                        // 内部业务逻辑判断
                        if (apiResult.data.isSuccess()) {
                            // 成功
                            block(true)
                            // The callback runs before the toast is posted, so the caller sees
                            // true before the toast state arrives.
                            stateLiveData.postValue(LoadState (
                                LoadType.TOAST,
                                BaseApp.CONTEXT.getString(R.string.preview_photo_toast_delete_success)
                            ))
                        } else {
                            // 业务失败
                            block(false)
                            stateLiveData.postValue(LoadState (
                                LoadType.TOAST,
                                BaseApp.CONTEXT.getString(R.string.preview_photo_toast_delete_fail)
                            ))
                        }
                    }
                    is Result.Error -> {
                        // 网络或请求错误
                        block(false)
                        // A request-level Error shows the same failure toast as a business
                        // rejection, so the two cannot be told apart here.
                        stateLiveData.postValue(LoadState (
                            LoadType.TOAST,
                            BaseApp.CONTEXT.getString(R.string.preview_photo_toast_delete_fail)
                        ))
                    }
                }
            }
        }
    }
}
