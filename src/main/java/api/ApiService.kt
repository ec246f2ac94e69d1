/*
 * Retrofit builds an implementation of these suspend functions; each relative path is resolved
 * against the base URL of that Retrofit instance, and the answer body is converted into ApiResult
 * with the shown data type. For suspend functions that return the body type, Retrofit throws on a
 * non-2xx HTTP status, so only 2xx answers reach callers as an ApiResult, whose own code still has
 * to be checked. Most calls name the user with a userId query parameter, and request bodies are
 * prebuilt RequestBody objects sent as they are.
 */
package api

import bean.FeedbackResult
import bean.UserInfoBean
import com.garnoza.dayslefttool.bean.DaysDetailAddImageBean
import com.garnoza.dayslefttool.bean.DaysDetailListBean
import com.garnoza.dayslefttool.bean.DaysListBean
import com.garnoza.dayslefttool.bean.ThemeTypeBean
import com.garnoza.dayslefttool.bean.VipPriceListBean
import com.garnoza.dayslefttool.bean.WatchAdInfoBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The backend's HTTP interface (Retrofit). Bodies are JSON; every answer is the {code, message,
 * data} envelope. Calls for a user carry its token in the userIdentificationDays header.
 */
interface ApiService {
    @POST("user/device/init")
    suspend fun deviceInit(@Body body: RequestBody): ApiResult<UserInfoBean>

    @POST("user/login")
    suspend fun login(@Body body: RequestBody): ApiResult<UserInfoBean>

    /**
     * The only call that sends the token as a header instead of a userId; its result is a plain
     * String in data.
     */
    @GET("user/refresh")
    suspend fun getRefreshLogin(@Header("userIdentificationDays") userIdentificationDays: String): ApiResult<String>

    /**
     * timeZone is passed along as given, so the caller picks its format.
     */
    @GET("user/info")
    suspend fun getUserInfo(@Query("userId") userId: String, @Query("timeZone") timeZone: String): ApiResult<UserInfoBean>

    @POST("user/update")
    suspend fun postUserBody(@Query("userId") userId: String, @Body body: RequestBody): ApiResult<UserInfoBean>

    @POST("user/push/token")
    suspend fun postPushToken(
        @Query("userId") userId: String,
        @Query("token") token: String,
        @Query("channel") channel: String,
    ): ApiResult<String>

    @POST("user/delete")
    suspend fun deleteAccount(@Query("userId") userId: String): ApiResult<String>

    @GET("server/time")
    suspend fun getTime(): ApiResult<String>

    /**
     * Paged list: pageNum and pageSize are sent unchanged, so the page numbering base is the
     * server's.
     */
    @GET("days/list")
    suspend fun fetchDaysList(
        @Query("userId") userId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResult<DaysListBean>

    /**
     * Same paging scheme, scoped to one record by recordId.
     */
    @GET("days/detail")
    suspend fun fetchDaysDetail(
        @Query("userId") userId: String,
        @Query("recordId") recordId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResult<DaysDetailListBean>

    @POST("days/add")
    suspend fun postAddDays(@Query("userId") userId: String, @Body body: RequestBody): ApiResult<String>

    /**
     * Unlike days/add, which answers with a String, an edit answers with the detail list type.
     */
    @POST("days/modify")
    suspend fun modifyDays(@Query("userId") userId: String, @Body body: RequestBody): ApiResult<DaysDetailListBean>

    @POST("days/upload")
    suspend fun localListToServer(@Query("userId") userId: String, @Body body: RequestBody): ApiResult<String>

    @POST("days/delete")
    suspend fun deleteDays(@Query("userId") userId: String, @Query("id") id: String): ApiResult<String?>

    @POST("days/detail/image")
    suspend fun detailItemImage(@Query("userId") userId: String, @Body body: RequestBody): ApiResult<DaysDetailAddImageBean>

    @POST("days/detail/image/delete")
    suspend fun deleteImage(@Query("userId") userId: String, @Query("id") id: String): ApiResult<String?>

    /**
     * Multipart form: each MultipartBody.Part in files becomes one part of the request; data comes
     * back as a List<String>.
     */
    @Multipart
    @POST("file/upload")
    suspend fun uploadImageList(@Part files: List<MultipartBody.Part>): ApiResult<List<String>>

    @GET("theme/types")
    suspend fun getThemeTypeList(): ApiResult<List<ThemeTypeBean>>

    @GET("vip/products")
    suspend fun getSubscribeProductList(@Query("type") type: Int): ApiResult<VipPriceListBean>

    @POST("vip/verify")
    suspend fun postToPayVerify(@Query("userId") userId: String, @Body body: RequestBody): ApiResult<UserInfoBean>

    @POST("vip/exchange")
    suspend fun exchangeVip(@Query("userId") userId: String, @Query("code") code: String): ApiResult<String?>

    @GET("ad/watch/info")
    suspend fun getWatchAdInfo(@Query("userId") userId: String, @Query("timeZone") timeZone: String): ApiResult<WatchAdInfoBean>

    /**
     * Sent as POST despite the get prefix, with the same parameters and answer type as
     * ad/watch/info.
     */
    @POST("ad/watch/record")
    suspend fun getWatchAdRecord(@Query("userId") userId: String, @Query("timeZone") timeZone: String): ApiResult<WatchAdInfoBean>

    @POST("feedback")
    suspend fun postCommitFeedback(@Body body: RequestBody): ApiResult<FeedbackResult>

    @POST("event/report")
    suspend fun reportEvent(@Body body: RequestBody): ApiResult<String>
}
