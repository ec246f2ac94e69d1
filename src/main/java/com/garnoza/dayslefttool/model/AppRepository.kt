package com.garnoza.dayslefttool.model

import api.ApiService
import com.cc.billing.BillingManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.reflect.TypeToken
import com.my.common.base.BaseModel
import com.garnoza.dayslefttool.bean.DaysDetailListBean
import com.garnoza.dayslefttool.bean.DaysListBean
import com.garnoza.dayslefttool.bean.ThemeTypeBean
import com.garnoza.dayslefttool.bean.VipPriceListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.Result
import response.ApiResult
import settings.SetHolder

object AppRepository : BaseModel() {

    private val adApi: ApiService = createService(ApiService::class.java)


    val userId: String
        get() = SetHolder.userId() ?: ""

    private var pushRetryCount = 0

    @Volatile
    private var isSyncing = false
    private var lastRefreshTime: Long = 0

    fun getProductList() {
        val now = System.currentTimeMillis()
        // Skip while a fetch is running, or within 3 s of the last successful refresh; e.g. a call
        // at 10000 ms after success at 8500 ms returns. A failed fetch never sets lastRefreshTime,
        // so it can be retried at once.
        if (isSyncing || now - lastRefreshTime < 3000L) return

        isSyncing = true
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                val result = fetchVipPrices()
                if (result is Result.Success && result.data.isSuccess()) {
                    result.data.data?.list?.let {
                        // The list is replaced wholesale; toSet drops duplicate keys first.
                        SetHolder.mSubList.clear()
                        SetHolder.mSubList.addAll(it.map { item -> item.key }.toSet())

                        // ✅ 关键：Sub 列表好了，才通知去查价格
                        BillingManager.getInstance().queryProductDetails("PRODUCT_TYPE_SUBS")
                        lastRefreshTime = System.currentTimeMillis()
                    }
                }
                // Cleared after every completed attempt, successful or not, so the next call is
                // not blocked.
                isSyncing = false
            }
        }
    }

    suspend fun fetchVipPrices(): Result<ApiResult<VipPriceListBean?>> = safeSuspendRequest {
        adApi.fetchVipPrices()
    }

    fun toPostPushToken() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                runCatching {
                    // Reset on every call: one token request plus up to three retries, each 1 s
                    // apart.
                    pushRetryCount = 3
                    postPushToken(this@launch)
                }
            }
        }
    }

    suspend fun postPushToken(scope: CoroutineScope) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                scope.launch {
                    adApi.postPushToken(
                        userId = userId,
                        token = it.result,
                        channel = "1",
                    )
                }
            } else if (pushRetryCount > 0) {
                pushRetryCount -= 1
                scope.launch {
                    delay(1000)
                    postPushToken(scope)
                }
            }
        }
    }

    suspend fun getExchangeVip(code: String): Result<ApiResult<String?>> =
        withUserToken { _ ->
            safeSuspendRequest { adApi.exchangeVip(userId, code) }
        }

    /**
     * Subclassing TypeToken keeps the List<ThemeTypeBean> element type available to Gson at
     * runtime.
     */
    class ThemeTypeListType : TypeToken<List<ThemeTypeBean>>()

    suspend fun getDaysList(pageNum: Int, pageSize: Int): Result<ApiResult<DaysListBean?>> =
        withUserToken { _ ->
            safeSuspendRequest {
                adApi.fetchDaysList(
                    userId = userId,
                    pageNum = pageNum,
                    pageSize = pageSize,
                )
            }
        }

    suspend fun getDaysDetail(
        recordId: String,
        pageNum: Int,
        pageSize: Int,
    ): Result<ApiResult<DaysDetailListBean?>> =
        withUserToken { _ ->
            safeSuspendRequest {
                adApi.fetchDaysDetail(
                    userId = userId,
                    recordId = recordId,
                    pageNum = pageNum,
                    pageSize = pageSize,
                )
            }
        }
}
