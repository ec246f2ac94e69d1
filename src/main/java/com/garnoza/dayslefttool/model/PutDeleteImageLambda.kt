/*
 * Deletes an image by id: the lambda builds a PutDeleteImageRequest per call and runs it through
 * AppRepository.safeRequest, yielding a Result.
 */
package com.garnoza.dayslefttool.model

import network.Result
import api.ApiResult

/**
 * 删除图片
 */
class PutDeleteImageLambda(
    private val id: String,
) {
    suspend operator fun invoke(token: String): Result<ApiResult<String?>> {
        return AppRepository.safeRequest {
            PutDeleteImageRequest(id).invoke()
        }
    }

}

class PutDeleteImageRequest(
    private val id: String,
) {
    suspend operator fun invoke(): ApiResult<String?> {
        // Sends the current AppRepository.userId with the image id to adApi.deleteImage.
        return AppRepository.adApi.deleteImage(AppRepository.userId, id)
    }
}
