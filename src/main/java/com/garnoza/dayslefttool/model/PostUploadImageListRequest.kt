/*
 * Sends all the given multipart photo parts in one adApi.uploadImageList call and returns its
 * ApiResult of strings.
 */
package com.garnoza.dayslefttool.model

import okhttp3.MultipartBody
import api.ApiResult

class PostUploadImageListRequest(
    private val photoList: List<MultipartBody.Part>
) {
    suspend operator fun invoke(): ApiResult<List<String>> {
        return AppRepository.adApi.uploadImageList(photoList)
    }
}
