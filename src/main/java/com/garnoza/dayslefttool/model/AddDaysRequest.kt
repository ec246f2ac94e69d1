/*
 * Posts the given request body, tagged with the stored user id, to the ad API.
 */
package com.garnoza.dayslefttool.model

import okhttp3.RequestBody
import api.ApiResult

suspend fun requestAddDays(requestBody: RequestBody): ApiResult<String> {
    return AppRepository.adApi.postAddDays(
        AppRepository.userId, requestBody
    )
}
