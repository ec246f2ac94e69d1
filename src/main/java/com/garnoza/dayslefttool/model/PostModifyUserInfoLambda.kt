/*
 * Sends a user-info change: the lambda runs a fresh PostModifyUserInfoRequest inside
 * AppRepository.safeRequest, which yields the Result, and the request posts the held body through
 * adApi.postUserBody.
 */
package com.garnoza.dayslefttool.model

import bean.UserInfoBean
import network.Result
import okhttp3.RequestBody
import api.ApiResult

/**
 * 修改用户信息
 */
class PostModifyUserInfoLambda(
    private val requestBody: RequestBody,
) {
    suspend operator fun invoke(token: String): Result<ApiResult<UserInfoBean>> {
        return AppRepository.safeRequest {
            PostModifyUserInfoRequest(requestBody).invoke()
        }
    }
}

class PostModifyUserInfoRequest(
    private val requestBody: RequestBody,
) {
    suspend operator fun invoke(): ApiResult<UserInfoBean> {
        // AppRepository.userId is read when the request runs, not when the lambda is built.
        return AppRepository.adApi.postUserBody(AppRepository.userId, requestBody)
    }
}
