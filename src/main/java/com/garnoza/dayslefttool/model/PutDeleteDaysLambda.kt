/*
 * Deletes a days entry by id: the lambda runs PutDeleteDaysRequest inside
 * AppRepository.safeRequest, producing a Result around a nullable-string ApiResult.
 */
package com.garnoza.dayslefttool.model

import network.Result
import api.ApiResult

/**
 * 删除天数
 */
class PutDeleteDaysLambda(
    private val id: String,
) {
    suspend operator fun invoke(token: String): Result<ApiResult<String?>> {
        return AppRepository.safeRequest {
            PutDeleteDaysRequest(id).invoke()
        }
    }

}

class PutDeleteDaysRequest(
    private val id: String,
) {
    suspend operator fun invoke(): ApiResult<String?> {
        // Both the current userId and the entry id go to adApi.deleteDays.
        return AppRepository.adApi.deleteDays(AppRepository.userId, id)
    }
}
