/*
 * Wraps suspend API calls in Result: safeRequest runs the block, turns any thrown exception into
 * Result.Error, wraps other responses in Result.Success, and passes code-203 responses to the
 * overridable request hook.
 */
package com.my.common.base

import api.ApiResult
import network.Result

open class BaseModel {


    val className: String = javaClass.simpleName


    open suspend fun <T> request(block: suspend () -> ApiResult<T>): Result<ApiResult<T>> {
        // The base hook never runs block and always returns an error, so a 203 response ends as
        // Result.Error unless a subclass overrides request.
        return Result.Error(Exception("userIdentificationDays is expired"))
    }


    /**
     * 统一处理响应结果
     * 成功则返回 Result.Success，失败则返回 Result.Error
     */
    suspend fun <T> safeRequest(block: suspend () -> ApiResult<T>) =
        try {
            val response = block()
            // 返回码为 203 时交给 request 处理
            if (response.code == 203) {
                request(block)
            } else {
                Result.Success(response)
            }

        } catch (e: Exception) {
            Result.Error(e)
        }

    /**
     * 数据源复位通知
     */
    fun onReset() {


    }


}
