/*
 * Fetches watch-ad info for the stored user id and default time zone id; safeRequest wraps the API
 * call so its outcome comes back as a Result.
 */
package com.garnoza.dayslefttool.model

import com.garnoza.dayslefttool.bean.WatchAdInfoBean
import network.Result
import api.ApiResult
import java.util.TimeZone

suspend fun requestWatchAdInfo(): Result<ApiResult<WatchAdInfoBean>> {
    return AppRepository.safeRequest {
        AppRepository.adApi.getWatchAdInfo(
            AppRepository.userId, TimeZone.getDefault().id
        )
    }
}
