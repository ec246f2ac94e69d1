/*
 * Submits a payment verification: the lambda runs a new PostToPayVerifyRequest through
 * AppRepository.safeRequest, which turns the call into a Result.
 */
package com.garnoza.dayslefttool.model

import bean.UserInfoBean
import network.Result
import okhttp3.RequestBody
import api.ApiResult

class PostToPayVerifyLambda(
    private val requestBody: RequestBody,
) {
    suspend operator fun invoke(something: String): Result<ApiResult<UserInfoBean>> {
        return AppRepository.safeRequest {
            PostToPayVerifyRequest(requestBody).invoke()
        }
    }

}

class PostToPayVerifyRequest(
    private val requestBody: RequestBody,
) {
    suspend operator fun invoke(): ApiResult<UserInfoBean> {
        // The body is passed on as given, with userId taken from AppRepository at call time.
        return AppRepository.adApi.postToPayVerify(AppRepository.userId, requestBody)
    }
}
