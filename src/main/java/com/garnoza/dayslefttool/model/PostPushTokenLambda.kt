/*
 * Uploads a push token: the lambda wraps a new PostPushTokenRequest in AppRepository.safeRequest
 * to get a Result, and that request posts its body via adApi.postUserBody.
 */
package com.garnoza.dayslefttool.model

import bean.UserInfoBean
import network.Result
import okhttp3.RequestBody
import api.ApiResult

/**
 * 上传推送token
 */
class PostPushTokenLambda(
    private val requestBody: RequestBody,
) {
    suspend operator fun invoke(token: String): Result<ApiResult<UserInfoBean>> {
        return AppRepository.safeRequest {
            PostPushTokenRequest(requestBody).invoke()
        }
    }

}

class PostPushTokenRequest(
    private val requestBody: RequestBody,
) {
    suspend operator fun invoke(): ApiResult<UserInfoBean> {
        // Posts to the same postUserBody endpoint as the user-info change, keyed by the current
        // userId.
        return AppRepository.adApi.postUserBody(AppRepository.userId, requestBody)
    }
}
