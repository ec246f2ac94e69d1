/*
 * Fetches the watch-ad record for the stored user id and default time zone id; safeRequest wraps
 * the API call, returning its outcome as a Result.
 */
package com.garnoza.dayslefttool.model

import com.garnoza.dayslefttool.bean.WatchAdInfoBean
import network.Result
import api.ApiResult
import java.util.TimeZone

suspend fun requestWatchAdRecord(): Result<ApiResult<WatchAdInfoBean>> {
    return AppRepository.safeRequest {
        AppRepository.adApi.getWatchAdRecord(
            AppRepository.userId, TimeZone.getDefault().id
        )
    }
}
