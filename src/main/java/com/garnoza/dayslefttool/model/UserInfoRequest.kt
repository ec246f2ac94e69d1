/*
 * Fetches user info for the stored user id and the device's default time zone id, with safeRequest
 * wrapping the call into a Result.
 */
package com.garnoza.dayslefttool.model

import bean.UserInfoBean
import network.Result
import api.ApiResult
import java.util.TimeZone

suspend fun requestUserInfo(): Result<ApiResult<UserInfoBean>> {
    return AppRepository.safeRequest {
        AppRepository.adApi.getUserInfo(
            AppRepository.userId, TimeZone.getDefault().id
        )
    }
}
