/*
 * Singleton that holds the signed-in user and the protocol-agreement flag, and sends feedback and
 * event reports to the app server. User data is kept as one JSON string. The userInfo property
 * parses it on every read and serialises on every write, and nickname, avatarUrl, isVip,
 * isSubscribed and isLogin are all derived from that parse. The two suspend calls build a JSON
 * body with Gson and hand the Retrofit call to safeRequest from BaseModel, returning its Result.
 */
package com.my.common.repository

import android.text.TextUtils
import api.ApiService
import bean.FeedbackResult
import bean.UserInfoBean
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.Gson
import com.my.base.preferences.SharedPrefDelegate
import com.my.common.base.BaseModel
import api.ApiResult
import network.Result
import network.RetrofitHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object CommonRepository : BaseModel() {

    private val api = RetrofitHelper
        .createService(ApiService::class.java, "https://www.appserver.example/")

    /**
     * Reads and writes go through SharedPrefDelegate with key isAgreeProtocol and default false.
     */
    private val agreeProtocolPref = SharedPrefDelegate("isAgreeProtocol", false)
    var isAgreeProtocol: Boolean by agreeProtocolPref

    /**
     * The default empty string means no user is stored; the userInfo getter turns it into null.
     */
    private val userInfoPref = SharedPrefDelegate("userInfoBeanString", "")
    var userInfoBeanString: String by userInfoPref

    /**
     * Set while a full-screen ad or a permission request has the app in the background, so its
     * return shows no foreground ad. This flag is kept in memory only and resets to false on every
     * process start, unlike isAgreeProtocol.
     */
    var skipForegroundAd = false

    /**
     * Each read parses the stored JSON; an absent user or a null nickname yields "".
     */
    val nickname: String
        get() = userInfo?.nickname ?: ""

    val avatarUrl: String
        get() = userInfo?.avatarUrl ?: ""

    /**
     * Setting null stores Gson's text "null", which is non-empty, and fromJson parses that back to
     * null, so a cleared user still reads as null.
     */
    var userInfo: UserInfoBean?
        get() = if (!TextUtils.isEmpty(userInfoBeanString)) {
            Gson().fromJson(userInfoBeanString, UserInfoBean::class.java)
        } else null
        set(value) {
            userInfoBeanString = Gson().toJson(value)
        }

    /**
     * Needs a non-empty nickname and vipLevel exactly 2; for example, vipLevel 2 with nickname ""
     * gives false. The stored JSON is parsed twice per check.
     */
    val isVip: Boolean
        get() = !TextUtils.isEmpty(userInfo?.nickname) && userInfo?.vipLevel == 2

    suspend fun postCommitFeedback(content: String, fromEmail: String)
    : Result<ApiResult<FeedbackResult>> {
        val params = HashMap<String, String>()
        params["content"] = "\n" + content + "\n\n" + "/* from: " + DeviceUtils.getModel()
        params["fromEmail"] = fromEmail
        params["imei"] = DeviceUtils.getUniqueDeviceId()
        // The map is serialised to a flat JSON object with content, fromEmail and imei keys;
        // HashMap gives no fixed key order.
        val requestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            Gson().toJson(params)
        )
        // Wrapping the response into a Result is left to safeRequest; this function adds no
        // handling of its own.
        return safeRequest { api.postCommitFeedback(requestBody) }
    }

    suspend fun reportEvent(eventId: String): Result<ApiResult<String>> {
        // hashMapOf gives a mutable map, so imei can be added on the next line.
        val params = hashMapOf("eventId" to eventId)
        params["imei"] = DeviceUtils.getUniqueDeviceId()
        val requestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            Gson().toJson(params)
        )
        return safeRequest { api.reportEvent(requestBody) }
    }

    /**
     * A null argument changes nothing. Fields not copied below, such as nickname and uid, keep
     * their stored values, or the values from UserInfoBean.empty() when no user is stored.
     */
    fun updateUserInfo(newInfo: UserInfoBean?) {
        newInfo?.let { info ->
            val oldInfo: UserInfoBean = this.userInfo ?: UserInfoBean.empty()
            oldInfo.avatarUrl = info.avatarUrl
            oldInfo.phone = info.phone
            oldInfo.email = info.email
            oldInfo.vipLevel = info.vipLevel
            oldInfo.subscribeState = info.subscribeState
            oldInfo.coins = info.coins
            oldInfo.points = info.points
            oldInfo.id = info.id
            oldInfo.account = info.account
            oldInfo.token = info.token
            oldInfo.pushTime = info.pushTime
            oldInfo.memberType = info.memberType
            oldInfo.vipState = info.vipState
            oldInfo.vipDays = info.vipDays
            oldInfo.vipEndTime = info.vipEndTime
            oldInfo.maxCount = info.maxCount
            oldInfo.pushState = info.pushState
            oldInfo.loginType = info.loginType
            // Each userInfo read returns a fresh parse, so the edits above persist only through
            // this assignment.
            this.userInfo = oldInfo
        }
    }

    /**
     * Only subscribeState 2 counts; no stored user gives false.
     */
    val isSubscribed: Boolean
        get() = userInfo?.let { it.subscribeState == 2 } ?: false

    /**
     * Replaces the whole stored user, unlike updateUserInfo, which merges field by field.
     */
    fun saveUserInfo(user: UserInfoBean?) {
        userInfo = user
    }

    /**
     * A user is signed in once the sign-in service has given an account id.
     */
    fun isLogin(): Boolean = !TextUtils.isEmpty(userInfo?.uid)

    fun clearUserInfo() {
        // Afterwards isLogin, isVip and isSubscribed are false, and nickname and avatarUrl are
        // empty.
        userInfo = null
    }
}
