/*
 * Central data layer for the app, a single Kotlin object that wraps server calls, preferences, the
 * Room database and push-token reporting. Most server calls go through requestWithToken, which
 * first makes sure CommonRepository.userInfo holds a token. It does that through requestToken,
 * which registers the device or logs in by email under a mutex. The adApi interceptor then reads
 * that same userInfo for every request, so the token written by requestToken is what later calls
 * send. Theme and widget lists are kept as Gson JSON strings in shared preferences, and
 * pushRetryCount is a retry budget shared by the two push-token paths.
 */
package com.garnoza.dayslefttool.model

import android.net.Uri
import android.text.TextUtils
import androidx.room.Room
import api.ApiResult
import api.ApiService
import app.util.DateUtils
import bean.UserInfoBean
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.UriUtils
import com.cc.billing.BillingManager
import com.garnoza.dayslefttool.bean.DaysDetailAddImageBean
import com.garnoza.dayslefttool.bean.DaysDetailAddImageRequestBean
import com.garnoza.dayslefttool.bean.DaysDetailListBean
import com.garnoza.dayslefttool.bean.DaysListBean
import com.garnoza.dayslefttool.bean.PreviewPhotoBean
import com.garnoza.dayslefttool.bean.ThemeTypeBean
import com.garnoza.dayslefttool.bean.VipPriceListBean
import com.garnoza.dayslefttool.bean.WatchAdInfoBean
import com.garnoza.dayslefttool.bean.WidgetDaysBean
import com.garnoza.dayslefttool.db.DaysDatabase
import com.garnoza.dayslefttool.util.WidgetUtil
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.my.base.BaseApp
import com.my.base.preferences.SharedPrefDelegate
import com.my.common.base.BaseModel
import com.my.common.repository.CommonRepository
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import network.Result
import network.RetrofitHelper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import pe.AdGlobalSwitch
import settings.SetHolder

/**
 * Being an object, every var below is process-wide state shared by all screens and coroutines that
 * touch the repository.
 */
object AppRepository : BaseModel() {

    /**
     * Every call carries the user's token in the userIdentificationDays header.
     */
    val adApi: ApiService =
        RetrofitHelper.createService(ApiService::class.java, "https://www.service.example/", Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("userIdentificationDays", CommonRepository.userInfo?.token ?: "").build()
            )
        })

    /**
     * Cached Room instance, built lazily by getDatabase and replaceable through setDatabase.
     */
    private var database: DaysDatabase? = null


    /**
     * Builds a JSON body from the record id plus the edited fields, stamps the device's current
     * time-zone id, and hands it to postModifyDays, which runs its own token check again before
     * the call.
     */
    suspend fun updateDaysDetail(
        id: String,
        tagId: Int,
        tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int
    ) = requestWithToken {
        val params = hashMapOf<String, Any>("id" to id)
        params["tagId"] = tagId
        params["tagImage"] = tagImage
        params["title"] = title
        params["timeZone"] = TimeZone.getDefault().id
        params["setTime"] = setTime
        params["repeatState"] = repeatState
        params["remindDay"] = remindDay
        // Gson serializes the map, so tagId and remindDay go out as JSON numbers and the rest as
        // strings.
        val json = Gson().toJson(params)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        postModifyDays(body)
    }

    /**
     * The record id builds PutDeleteDaysLambda, which is then invoked with the token that
     * requestWithToken obtained.
     */
    suspend fun deleteDaysItem(it: String) = requestWithToken { token ->
        PutDeleteDaysLambda(it)(token)
    }

    /**
     * The request bean carries the id, title and image URL list and is serialized whole as the
     * JSON body.
     */
    suspend fun addDaysDetailImages(id: String, title: String, imageUrl: List<String>) =
        requestWithToken {
            val daysAddImage = DaysDetailAddImageRequestBean(id, title, imageUrl)
            val json = Gson().toJson(daysAddImage)
            val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
            postDetailItemImage(body)
        }

    /**
     * The token argument is ignored; requestWithToken only guarantees a token exists so the
     * interceptor can send it.
     */
    suspend fun fetchServerTime() = requestWithToken {
        safeRequest { adApi.getTime() }
    }

    /**
     * Unlike addDaysItem, the time zone comes from the caller rather than the device, and the body
     * is sent through postLocalListToServer.
     */
    suspend fun updateDaysItem(
        tagId: Int,
        tagImage: String,
        title: String,
        timeZone: String,
        setTime: String,
        repeatState: String,
        remindDay: Int
    ) = requestWithToken {
        val params = HashMap<String, Any>()
        params["tagId"] = tagId
        params["tagImage"] = tagImage
        params["title"] = title
        params["timeZone"] = timeZone
        params["setTime"] = setTime
        params["repeatState"] = repeatState
        params["remindDay"] = remindDay
        val json = Gson().toJson(params)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        postLocalListToServer(body)
    }

    /**
     * Same fields as updateDaysItem, but the time zone is the device default at the moment of the
     * call.
     */
    suspend fun addDaysItem(
        tagId: Int,
        tagImage: String,
        title: String,
        setTime: String,
        repeatState: String,
        remindDay: Int
    ) = requestWithToken {
        val params = HashMap<String, Any>()
        params["tagId"] = tagId
        params["tagImage"] = tagImage
        params["title"] = title
        params["timeZone"] = TimeZone.getDefault().id
        params["setTime"] = setTime
        params["repeatState"] = repeatState
        params["remindDay"] = remindDay
        val json = Gson().toJson(params)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        postAddDays(body)
    }

    suspend fun verifyPurchase(
        purchase_id: String,
        purchase_token: String,
        originalJson: String,
        signature: String
    ) = requestWithToken {
        // Field mapping as sent: purchase_id goes out as googleUserId, purchase_token as
        // googlePayToken, signature as productId, and version is always the literal "prod".
        val moneyInfo = hashMapOf<String, Any>("googleUserId" to purchase_id, "googlePayToken" to purchase_token)
        moneyInfo["jsonStr"] = originalJson
        moneyInfo["packageName"] = BaseApp.CONTEXT.packageName
        moneyInfo["productId"] = signature
        moneyInfo["timeZone"] = TimeZone.getDefault().id
        moneyInfo["version"] = "prod"
        val json = Gson().toJson(moneyInfo)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        PostToPayVerifyLambda(body)(it)
    }

    suspend fun fetchUserInfo() = requestWithToken {
        requestUserInfo()
    }

    /**
     * The detail id builds PutDeleteImageLambda, which is invoked with the token.
     */
    suspend fun removeDaysDetail(delDaysDetailId: String) = requestWithToken {
        PutDeleteImageLambda(delDaysDetailId)(it)
    }

    /**
     * Time in epoch milliseconds of the last successful product-list refresh; getProductList skips
     * calls made within 3000 ms of it.
     */
    var lastRefreshTime = 0L

    var currentDetail: DaysDetailListBean? = null

    /**
     * Volatile so a flag cleared on the main thread is seen by the next caller of getProductList
     * on any thread.
     */
    @Volatile
    var isSyncing = false

    suspend fun fetchWatchAdInfo() = requestWithToken {
        requestWatchAdInfo()
    }

    suspend fun fetchWatchAdRecord() = requestWithToken {
        requestWatchAdRecord()
    }

    /**
     * Persisted through SharedPrefDelegate, so the value survives restarts; defaults to false.
     */
    var isShowExpired by SharedPrefDelegate("isShowExpired", false)

    var isShowNotificationDialog by SharedPrefDelegate("isShowNotificationDialog", false)

    /**
     * Shared by toRealPostPushToken and postPushToken; only toPostPushToken resets it to 3, and
     * updateToken does not.
     */
    var pushRetryCount = 3


    /**
     * Holds the JSON array written by setThemeTypeList; an empty string means nothing has been
     * stored yet.
     */
    var themeTypeListString: String by SharedPrefDelegate("themeTypeListString", "")

    fun setThemeTypeList(themeTypeList: List<ThemeTypeBean>) {
        this.themeTypeListString = Gson().toJson(themeTypeList)
    }

    fun getThemeTypeList(): List<ThemeTypeBean> {
        // With nothing stored, a new one-element default list is returned each time; it is not
        // written back to preferences.
        return if (!TextUtils.isEmpty(themeTypeListString)) {
            Gson().fromJson(
                themeTypeListString,
                object : TypeToken<List<ThemeTypeBean>>() {}.type
            )
        } else {
            mutableListOf<ThemeTypeBean>().apply {
                add(
                    ThemeTypeBean(
                        6,
                        "Default",
                        "https://assets.service.example/877bb847-c19a-4446-ad14-0e1d39a22c9a.png,https://assets.service.example/9db76ded-8caf-47aa-b993-9c7d76afb8df.jpg,https://assets.service.example/9a31099d-5b63-4636-a57c-b7a516d14825.jpg,https://assets.service.example/71641534-f1de-4c2d-a9bb-bdb5e7cf5a59.jpg,https://assets.service.example/721507e9-4179-4772-b487-98bfed3ff8d8.jpg,https://assets.service.example/d5013fe9-f1f4-4b51-9976-33709445efab.jpg",
                        true,
                    )
                )
            }
        }
    }

    /**
     * No token check here, unlike most calls; the request goes out with whatever token the
     * interceptor finds.
     */
    suspend fun fetchThemeTypes() = safeRequest {
        requestThemeTypes()
    }

    suspend fun fetchVipPrices() = safeRequest {
        requestSubscribeProducts()
    }

    var widgetListString: String by SharedPrefDelegate("widgetListString", "")

    fun setWidgetDaysList(widgetList: List<WidgetDaysBean>) {
        this.widgetListString = Gson().toJson(widgetList)
    }

    /**
     * Each call parses a fresh list, so changes to the returned list persist only after
     * setWidgetDaysList.
     */
    fun getWidgetDaysList(): MutableList<WidgetDaysBean> {
        return if (!TextUtils.isEmpty(widgetListString)) {
            Gson().fromJson(
                widgetListString,
                object : TypeToken<List<WidgetDaysBean>>() {}.type
            )
        } else {
            mutableListOf()
        }
    }

    /**
     * Refreshes when the token is missing, or when the user has an email and loginType is not 2.
     * For an email user with loginType 1, requestToken therefore runs before every call. The token
     * is then read again; if it is still empty the block is never run and an Error is returned.
     */
    suspend fun <T> requestWithToken(
        block: suspend (String) -> Result<ApiResult<T>>,
    ): Result<ApiResult<T>> {
        val userInfo = CommonRepository.userInfo
        if (TextUtils.isEmpty(userInfo?.token) || (!TextUtils.isEmpty(userInfo?.email) && userInfo?.loginType != 2)) {
            requestToken()
        }
        val token = CommonRepository.userInfo?.token
        return if (TextUtils.isEmpty(token)) {
            Result.Error(Exception("Failed to obtain the token"))
        } else {
            // The non-null assertion holds because the empty check above has just ruled out null.
            block(token!!)
        }
    }

    // 清除旧令牌并重新获取
    override suspend fun <T> request(
        block: suspend () -> ApiResult<T>,
    ): Result<ApiResult<T>> {
        // Blanking and saving the token first makes requestToken's early-return check fail, so it
        // always registers or logs in again.
        val userInfo = CommonRepository.userInfo
        if (userInfo != null) {
            userInfo.token = ""
            CommonRepository.saveUserInfo(userInfo)
        }
        requestToken()
        if (TextUtils.isEmpty(CommonRepository.userInfo?.token)) {
            return Result.Error(Exception("Token invalidation"))
        }
        // The block's own result is wrapped in Success as-is; its isSuccess flag is not checked
        // here.
        return Result.Success(block())
    }

    /**
     * withLock on this Mutex is not reentrant, so nothing reached from inside requestToken may
     * call requestToken again.
     */
    val tokenMutex = Mutex() // 令牌的
    suspend fun requestToken() {
        tokenMutex.withLock {
            val userInfo = CommonRepository.userInfo
            // Re-checked inside the lock: a caller that waited while another coroutine refreshed
            // the token finds it valid and returns without a second request.
            if (!TextUtils.isEmpty(userInfo?.token) && (TextUtils.isEmpty(userInfo?.email) || userInfo?.loginType == 2)) { // 正常
                return
            }
            // Users without an email are registered by device id; users with an email log in with
            // it.
            val result = if (TextUtils.isEmpty(CommonRepository.userInfo?.email)) {
                registerDevice()
            } else {
                loginUser()
            }
            // Only a transport success with a success flag and non-null data updates user info;
            // any failure leaves the old state, so requestWithToken's empty-token check returns an
            // Error.
            if (result is Result.Success) {
                if (result.data.isSuccess()) {
                    result.data.data?.let {
                        CommonRepository.updateUserInfo(it)
                        updatePushFlag()
                    }
                }
            }
        }
    }

    suspend fun loginUser(): Result<ApiResult<UserInfoBean>> {
        val params = HashMap<String, Any>()
        // A null email is sent as an empty string; userType is always 1.
        params["email"] = CommonRepository.userInfo?.email ?: ""
        params["imei"] = DeviceUtils.getUniqueDeviceId()
        params["timeZone"] = TimeZone.getDefault().id
        params["userType"] = 1
        val json = Gson().toJson(params)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        return postLogin(body)
    }

    fun updatePushFlag() {
        // The push flag is off only when pushState is exactly "2"; a null userInfo or any other
        // value turns it on.
        AdGlobalSwitch.pushFlag = CommonRepository.userInfo?.pushState != "2"
    }

    suspend fun registerDevice(): Result<ApiResult<UserInfoBean>> {
        // Identifies the device by DeviceUtils.getUniqueDeviceId with the current time-zone id and
        // userType 1.
        val params = hashMapOf<String, Any>("imei" to DeviceUtils.getUniqueDeviceId())
        params["timeZone"] = TimeZone.getDefault().id
        params["userType"] = 1
        val json = Gson().toJson(params)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        return postDeviceInit(body)
    }

    suspend fun updatePushState(setNotificationTime: String, googlePushState: String) =
        requestWithToken {
            val params = hashMapOf<String, Any>("setNotificationTime" to setNotificationTime)
            // Sends the current googlePushToken field, which is still empty if updateToken has not
            // run yet.
            params["googlePushToken"] = googlePushToken
            params["googlePushState"] = googlePushState
            val json = Gson().toJson(params)
            val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
            PostModifyUserInfoLambda(body)(it)
        }

    var googlePushToken: String = ""
    var pushJob: Job? = null

    /**
     * Repeated calls with the same token do nothing; a new token cancels the previous upload job
     * so only the latest token keeps retrying.
     */
    fun updateToken(token: String) {
        if (googlePushToken != token) {
            googlePushToken = token
            pushJob?.cancel()
            // GlobalScope keeps the upload alive after the caller is gone; pushJob is the only
            // handle for cancelling it.
            pushJob = GlobalScope.launch {
                toRealPostPushToken(this)
            }
        }
    }

    // 延长上报
    suspend fun toRealPostPushToken(scope: CoroutineScope) {
        // 失败或协程取消 不再上报
        if (!scope.isActive || pushRetryCount < 0) return
        // The check runs before the decrement, so a budget of 3 allows attempts at counts 3, 2, 1
        // and 0, four uploads in all, before the counter reaches -1 and stops.
        pushRetryCount--
        val uploadPushTokenResult = uploadPushToken(googlePushToken)
        when (uploadPushTokenResult) {
            is Result.Success -> {
                // 上报成功 取消所有
                if (uploadPushTokenResult.data.isSuccess()) {
                    return
                }
                // A reply whose isSuccess is false is retried after one second, the same as a
                // transport error.
                delay(1000)
                toRealPostPushToken(scope)
            }

            is Result.Error -> {
                delay(1000)
                toRealPostPushToken(scope)
            }

            else -> {}
        }
    }

    fun startPeriodicSync() {
        // Launches a single syncProductList call on the main thread in a fresh MainScope that is
        // not stored anywhere.
        MainScope().launch {
            syncProductList()
        }
    }

    suspend fun uploadPushToken(googlePushToken: String) = requestWithToken {
        val params = hashMapOf<String, Any>(
            "googlePushToken" to googlePushToken
        )
        val json = Gson().toJson(params)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        PostPushTokenLambda(body)(it)
    }

    /**
     * Only states 1 and 2 change the date, and only when lastTime (yyyy-MM-dd) is already in the
     * past. An unparsable lastTime counts as past through the 0 fallback, then is returned
     * unchanged by the second parse.
     */
    fun calculateRepeatDate(repeatState: Int, lastTime: String): String {
        // 分割当前日期
        when (repeatState) {
            // State 2 keeps month and day and picks a year. Example: current month 5, day 10;
            // stored month 3 gives next year, while stored month 5, day 20 gives this year.
            2 -> {
                // 检测是否过期
                if (System.currentTimeMillis() > (DateUtils.parseDate(
                        lastTime,
                        DateUtils.DATE_DASH_YMD
                    )?.time
                        ?: 0)
                ) {
                    val now = Calendar.getInstance()
                    val nowYear = now[Calendar.YEAR] // 当前年
                    val nowMonth = now[Calendar.MONTH] + 1 // 获取当前的月份
                    val nowDay = now[Calendar.DAY_OF_MONTH] // 获取当前的天数
                    val detailTime =
                        DateUtils.parseDate(lastTime, DateUtils.DATE_DASH_YMD) ?: return lastTime // 当前选中的时间
                    now.time = detailTime // 设置当前选中的时间
                    var detailMonth = now[Calendar.MONTH] + 1 // 获取当前月份
                    var detailDay = now[Calendar.DAY_OF_MONTH] // 获取当前天数
                    var yearOffset = 0 // 年的偏移量
                    // A stored month/day equal to today gives offset 0, so the result is today's
                    // date.
                    yearOffset = if (detailMonth == nowMonth && detailDay < nowDay) {
                        1
                    } else if (detailMonth < nowMonth) {
                        1
                    } else {
                        0
                    }
                    // Counts the day down until RegexUtils.isDate accepts the formatted string. If no day
                    // down to 1 is accepted, the loop ends and lastTime is returned.
                    while (detailDay > 0) {
                        val year = nowYear + yearOffset
                        val month = if (detailMonth >= 10) {
                            detailMonth.toString()
                        } else {
                            "0${detailMonth}"
                        }
                        val day = if (detailDay >= 10) {
                            detailDay.toString()
                        } else {
                            "0${detailDay}"
                        }
                        val newDate = "$year-$month-$day"
                        // When RegexUtils.isDate rejects the string, as for a 29th of February in
                        // a non-leap year, the day steps down by one and is tried again.
                        if (RegexUtils.isDate(newDate)) {
                            return newDate
                        }
                        detailDay--
                        if (detailDay <= 0) {
                            detailDay = 0
                            continue
                        } else {
                            continue
                        }
                    }
                } else {
                    return lastTime
                }
            }

            // State 1 keeps the stored day and picks the current or next month.
            1 -> {
                // 检测是否过期
                if (System.currentTimeMillis() > (DateUtils.parseDate(
                        lastTime,
                        DateUtils.DATE_DASH_YMD
                    )?.time
                        ?: 0)
                ) {
                    val now = Calendar.getInstance()
                    val nowYear = now[Calendar.YEAR] // 当前年
                    val nowMonth = now[Calendar.MONTH] + 1 // 获取当前的月份
                    val nowDay = now[Calendar.DAY_OF_MONTH] // 获取当前的天数
                    val detailTime =
                        DateUtils.parseDate(lastTime, DateUtils.DATE_DASH_YMD) ?: return lastTime // 当前选中的时间
                    now.time = detailTime // 设置当前选中的时间
                    var yearOffset = 0 // 年的偏移量
                    var detailDay = now[Calendar.DAY_OF_MONTH] // 获取当前天数
                    // Starts from the current month, not the stored one. Example: current month
                    // 12, day 20, stored day 5 moves to month 1 of the next year; stored day 31 in
                    // a 30-day month falls back to the 30th.
                    var detailMonth = nowMonth

                    // 本月的日期已过则顺延到下个月
                    if (detailDay < nowDay) {
                        detailMonth++
                        if (detailMonth > 12) {
                            detailMonth = 1
                            yearOffset++
                        }
                    }
                    while (detailDay > 0) {
                        val year = nowYear + yearOffset
                        val month = if (detailMonth >= 10) {
                            detailMonth.toString()
                        } else {
                            "0${detailMonth}"
                        }
                        val day = if (detailDay >= 10) {
                            detailDay.toString()
                        } else {
                            "0${detailDay}"
                        }
                        val newDate = "$year-$month-$day"
                        if (RegexUtils.isDate(newDate)) {
                            return newDate
                        }
                        detailDay--
                        if (detailDay <= 0) {
                            detailDay = 0
                            continue
                        } else {
                            continue
                        }
                    }
                } else {
                    return lastTime
                }
            }
        }
        // Reached for any other repeat state.
        return lastTime
    }


    /**
     * allowMainThreadQueries lets DAO calls run on the main thread without Room throwing.
     */
    fun getDatabase(): DaysDatabase? {
        if (database == null) {
            synchronized(this) {
                database = Room.databaseBuilder(
                    BaseApp.application,
                    DaysDatabase::class.java,
                    "DaysDatabase"
                ).allowMainThreadQueries().build()
            }
        }
        return database
    }

    fun setDatabase(it: DaysDatabase?) {
        // Passing null makes the next getDatabase call build a new instance.
        database = it
    }


    suspend fun uploadFiles(imageList: List<String>): Result<ApiResult<List<String>>> {
        // Paths starting with "/" are read as file paths; anything else is parsed as a URI and
        // turned into a File by UriUtils.uri2File.
        val filesPart = imageList.map { path ->
            val imageFile = if (path.startsWith(
                    "/"
                )
            ) {
                FileUtils.getFileByPath(path)
            } else {
                UriUtils.uri2File(Uri.parse(path))
            }
            // Each file becomes a part under the same "files" field, named by its file name, so
            // the server receives them as one list.
            MultipartBody.Part.createFormData(
                "files",
                imageFile.name,
                imageFile.asRequestBody("application/from-data".toMediaTypeOrNull())
            )
        }
        // No token check is done here, unlike the record calls.
        return safeRequest {
            PostUploadImageListRequest(filesPart)()
        }
    }

    /**
     * Mutable holder shared through the singleton between whoever sets the preview and whoever
     * reads it.
     */
    var previewPhoto: PreviewPhotoBean = PreviewPhotoBean()

    val maxCount: Int get() {
        // Falls back to 5 when there is no user info or it carries no maxCount.
        return CommonRepository.userInfo?.maxCount ?: 5
    }

    /**
     * 小部件数据的刷新
     */
    fun refreshWidgets(): List<WidgetDaysBean> {
        // Keeps only stored entries whose appWidgetId still belongs to an installed widget, in
        // their stored order. It saves that filtered list, then returns a fresh parse of it.
        val widgetDaysList = mutableListOf<WidgetDaysBean>()
        val widgetIds = WidgetUtil.getWidgetIds(BaseApp.CONTEXT)
        getWidgetDaysList().forEach {
            if (widgetIds.contains(it.appWidgetId)) {
                widgetDaysList.add(it)
            }
        }
        setWidgetDaysList(widgetDaysList)
        return getWidgetDaysList()
    }


    val userId: String
        get() = SetHolder.userId() ?: ""

    fun getProductList() {
        val now = System.currentTimeMillis()
        // Example: a success at time t blocks calls until t+3000 ms; lastRefreshTime moves only on
        // success, so after a failure the next call can run at once.
        if (isSyncing || now - lastRefreshTime < 3000L) return

        isSyncing = true
        CoroutineScope(Dispatchers.IO).launch {
            // The fetch and the shared-list updates run on the main thread, so mSubList is changed
            // only there.
            withContext(Dispatchers.Main) {
                val result = fetchVipPrices()
                if (result is Result.Success && result.data.isSuccess()) {
                    result.data.data?.list?.let {
                        SetHolder.mSubList.clear()
                        // Keys are made unique with toSet before the old list is replaced.
                        SetHolder.mSubList.addAll(it.map { item -> item.key }.toSet())

                        // ✅ 关键：Sub 列表好了，才通知去查价格
                        BillingManager.getInstance().queryProducts("PRODUCT_TYPE_SUBS")
                        lastRefreshTime = System.currentTimeMillis()
                    }
                }
                // Cleared whether the fetch succeeded or not, so a failed sync does not block
                // later calls.
                isSyncing = false
            }
        }
    }

    fun toPostPushToken() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                runCatching {
                    // Each call restores the full retry budget before asking Firebase for the
                    // token.
                    pushRetryCount = 3
                    postPushToken(CoroutineScope(Dispatchers.IO))
                }
            }
        }
    }

    suspend fun postPushToken(scope: CoroutineScope) {
        // The task listener runs when Firebase finishes; this function returns at once and does
        // not wait for the upload.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                scope.launch {
                    // The upload result is not checked, so a server-side failure is not retried.
                    adApi.postPushToken(
                        userId = userId,
                        token = it.result,
                        channel = "1",
                    )
                }
            } else if (pushRetryCount > 0) {
                // Only Firebase token failures use the budget, so after a reset there are at most
                // three retries, one second apart.
                pushRetryCount -= 1
                scope.launch {
                    delay(1000)
                    postPushToken(scope)
                }
            }
        }
    }

    suspend fun getExchangeVip(code: String): Result<ApiResult<String?>> =
        requestWithToken { _ ->
            safeRequest { adApi.exchangeVip(userId, code) }
        }

    /**
     * TypeToken subclass that keeps List<ThemeTypeBean> as a generic type at runtime for Gson.
     */
    class ThemeTypeListType : TypeToken<List<ThemeTypeBean>>()

    suspend fun getDaysList(pageNum: Int, pageSize: Int): Result<ApiResult<DaysListBean>> =
        requestWithToken { _ ->
            safeRequest {
                // Paging values pass straight through; the user id comes from SetHolder, or an
                // empty string if none is set.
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
    ): Result<ApiResult<DaysDetailListBean>> =
        requestWithToken { _ ->
            safeRequest {
                adApi.fetchDaysDetail(
                    userId = userId,
                    recordId = recordId,
                    pageNum = pageNum,
                    pageSize = pageSize,
                )
            }
        }

    /**
     * Not wrapped in requestWithToken because requestToken calls it while holding tokenMutex; a
     * nested token refresh would wait on that non-reentrant lock forever.
     */
    suspend fun postDeviceInit(requestBody: RequestBody) = safeRequest {
        adApi.deviceInit(requestBody)
    }

    suspend fun postLogin(requestBody: RequestBody) = safeRequest {
        adApi.login(requestBody)
    }

    /**
     * Repeats the token check even when called from addDaysItem, which has already done it.
     */
    suspend fun postAddDays(requestBody: RequestBody) = requestWithToken {
        safeRequest {
            requestAddDays(requestBody)
        }
    }

    suspend fun postModifyDays(requestBody: RequestBody) = requestWithToken {
        safeRequest {
            adApi.modifyDays(userId, requestBody)
        }
    }

    suspend fun postDetailItemImage(requestBody: RequestBody) = requestWithToken {
        safeRequest {
            adApi.detailItemImage(userId, requestBody)
        }
    }

    suspend fun postLocalListToServer(requestBody: RequestBody) = requestWithToken {
        safeRequest {
            adApi.localListToServer(userId, requestBody)
        }
    }

    /**
     * Deletes the account of the current userId after the usual token check.
     */
    suspend fun postDeleteAccount() = requestWithToken {
        safeRequest {
            adApi.deleteAccount(userId)
        }
    }
}
