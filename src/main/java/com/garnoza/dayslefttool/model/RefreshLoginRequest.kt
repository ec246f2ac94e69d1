/*
 * Asks the ad API for a login refresh using the given string.
 */
package com.garnoza.dayslefttool.model

import api.ApiResult

suspend fun requestRefreshLogin(userIdentificationDays: String): ApiResult<String> {
    return AppRepository.adApi.getRefreshLogin(userIdentificationDays)
}
