package com.garnoza.dayslefttool.model

import com.my.common.base.BaseModel
import okhttp3.RequestBody

/**
 * A single shared object, so every caller uses the same adApi and userId from BaseModel.
 */
object AppRepository : BaseModel() {
    /**
     * Device init and login send no userId and skip the request wrapper the calls below use.
     */
    suspend fun postDeviceInit(requestBody: RequestBody) = safeRequest {
        adApi.deviceInit(requestBody)
    }

    suspend fun postLogin(requestBody: RequestBody) = safeRequest {
        adApi.login(requestBody)
    }

    /**
     * userId is read when the call runs, so it uses whatever id is current then.
     */
    suspend fun postAddDays(requestBody: RequestBody) = request {
        safeRequest {
            adApi.addDays(userId, requestBody)
        }
    }

    suspend fun postModifyDays(requestBody: RequestBody) = request {
        safeRequest {
            adApi.modifyDays(userId, requestBody)
        }
    }

    suspend fun postDetailItemImage(requestBody: RequestBody) = request {
        safeRequest {
            adApi.detailItemImage(userId, requestBody)
        }
    }

    suspend fun postLocalListToServer(requestBody: RequestBody) = request {
        safeRequest {
            adApi.localListToServer(userId, requestBody)
        }
    }

    suspend fun postDeleteAccount() = request {
        safeRequest {
            adApi.deleteAccount(userId)
        }
    }
}
