/*
 * Drives a settings screen: it keeps the cached user in userInfoLiveData and sends the account,
 * push-setting, feedback and deletion requests through AppRepository and CommonRepository. Every
 * public method starts its work with launch and runIo, writes any result back into
 * CommonRepository, and then republishes the cached user with postValue. Most methods report to
 * the caller through a callback, and toasts go through stateLiveData. initUserInfo picks
 * getUserInfo or toLogin from the cached uid and vipType, and both of those run the same save,
 * updatePushFlag and publish steps.
 */
package com.garnoza.dayslefttool.vm

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.my.base.BaseApp
import com.my.common.base.BaseViewModel
import com.my.common.repository.CommonRepository
import com.garnoza.dayslefttool.R
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.util.FirebaseLoginHelper
import bean.UserInfoBean
import network.Result
import state.LoadState
import state.LoadType

class SettingsVModel : BaseViewModel() {

    /** 用户信息 */
    val userInfoLiveData: MutableLiveData<UserInfoBean> by lazy {
        // Seeded lazily from the cached user, or from UserInfoBean.empty() when none is cached, so
        // the first observer gets a value without waiting for a request.
        MutableLiveData<UserInfoBean>(CommonRepository.userInfo ?: UserInfoBean.empty())
    }

    /** 刷新用户信息 */
    fun getUserInfo(block: (Boolean) -> Unit) {
        launch {
            runIo {
                // On success the fresh data is stored first and then read back from
                // CommonRepository, so the screen shows the stored copy. On error the cached user,
                // or the empty placeholder, is republished so the screen still refreshes. The
                // callback is invoked inside runIo, not through runMain as submitMessage does.
                handleResult(
                    AppRepository.fetchUserInfo(), //请求用户信息接口
                    successBlock = { data ->
                        //保存用户信息
                        CommonRepository.updateUserInfo(data)
                        AppRepository.updatePushFlag() //动态修改通知
                        userInfoLiveData.postValue(CommonRepository.userInfo)
                        block(true)
                    },
                    errorBlock = {
                        //刷新界面上的用户信息
                        userInfoLiveData.postValue(
                            CommonRepository.userInfo ?: UserInfoBean.empty()
                        )
                        block(false)
                    }
                )
            }
        }
    }

    /** 设置页获取用户信息 */
    fun initUserInfo() {
        launch {
            runIo {
                //查看是否已经登陆
                val userInfoBean = CommonRepository.userInfo
                // There are three cases. With no uid, getUserInfo refreshes. A uid with vipType 2
                // also refreshes. A uid with any other vipType, such as 1, logs in again through
                // toLogin. The callbacks are empty, so results reach the screen only through
                // userInfoLiveData.
                if (!TextUtils.isEmpty(userInfoBean?.uid)) {
                    //已经登陆
                    if (CommonRepository.userInfo?.vipType == 2) {
                        //vipType 为 2，刷新用户信息
                        getUserInfo {  }
                    } else {
                        //其他情况，重新登陆，获取用户信息
                        toLogin {  }
                    }
                } else {
                    //未登陆，刷新用户信息
                    getUserInfo {  }
                }
            }
        }
    }

    //------------------------------------------------------------------
    // 推送时间设置
    //------------------------------------------------------------------

    /**
     * 更新通知设置
     */
    fun modifyInfo(isCheck: Boolean, time: String, block: (Boolean) -> Unit) {
        launch {
            runIo {
                // The switch is sent as a string flag, with checked mapped to "1" and unchecked to
                // "2". The same value goes into the cached pushState on success.
                val pushState: String =
                    if (isCheck) "1" else "2"
                val result = AppRepository.updatePushState(time, pushState)
                // A null result skips every branch, so block is never called and no toast is
                // shown.
                result?.run {
                    when (this) {
                        is Result.Success -> {
                            // A Success result still needs the body's isSuccess() check, and a
                            // false body is handled the same way as Result.Error.
                            if (this.data.isSuccess()) {
                                //修改成功
                                val userInfo = CommonRepository.userInfo
                                // With no cached user, the new time and state are not saved
                                // locally. The LiveData is still posted and block still receives
                                // true.
                                if (userInfo != null) {
                                    userInfo.pushState = pushState
                                    userInfo.pushTime = time
                                    CommonRepository.saveUserInfo(userInfo)
                                }
                                userInfoLiveData.postValue(CommonRepository.userInfo)
                                block(true)
                            } else {
                                //修改失败
                                block(false)
                                // The failure toast is posted after the callback, and it goes
                                // through stateLiveData, so whoever observes stateLiveData shows
                                // it.
                                stateLiveData.postValue(
                                    LoadState(
                                        LoadType.TOAST, BaseApp.CONTEXT.getString(
                                            R.string.settings_notification_toast_modify_fail
                                        )
                                    )
                                )
                            }
                        }

                        is Result.Error -> {
                            //修改失败
                            block(false)
                            stateLiveData.postValue(
                                LoadState(
                                    LoadType.TOAST, BaseApp.CONTEXT.getString(
                                        R.string.settings_notification_toast_modify_fail
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 提交反馈
     */
    fun submitMessage(content: String, email: String, block: (Boolean) -> Unit) {
        launch {
            runIo {
                val result = CommonRepository.postCommitFeedback(content, email)
                // No toast is raised here. Both outcomes are reported only to the caller, and the
                // callback is switched through runMain, unlike in the other methods.
                when (result) {
                    //反馈提交成功
                    is Result.Success -> {
                        runMain {
                            block(true)
                        }
                    }
                    is Result.Error -> {
                        //反馈提交失败
                        runMain {
                            block(false)
                        }
                    }
                }
            }
        }
    }

    /** 删除账户 */
    fun toDeleteAccount(context: Context, block: (Boolean) -> Unit) {
        launch {
            runIo {
                val result = AppRepository.postDeleteAccount()
                when (result) {
                    is Result.Success -> {
                        // The local user is cleared and the empty placeholder posted before
                        // FirebaseLoginHelper.deleteUser runs, so the screen already shows the
                        // logged-out state during that call.
                        if (result.data.isSuccess() ) {
                            //删除成功
                            CommonRepository.saveUserInfo(null)
                            userInfoLiveData.postValue(
                                CommonRepository.userInfo ?: UserInfoBean.empty()
                            )
                            // block(true) and the success toast happen only inside this callback,
                            // so the caller hears nothing about success until deleteUser invokes
                            // it.
                            FirebaseLoginHelper.deleteUser(context){
                                block(true)
                                stateLiveData.postValue(
                                    LoadState(
                                        LoadType.TOAST,
                                        BaseApp.CONTEXT.getString(R.string.settings_toast_delete_account_success)
                                    )
                                )
                            }
                        } else {
                            //删除失败
                            block(false)
                            stateLiveData.postValue(
                                LoadState(
                                    LoadType.TOAST,
                                    BaseApp.CONTEXT.getString(R.string.settings_toast_delete_account_fail)
                                )
                            )
                        }
                    }

                    is Result.Error -> {
                        // A Result.Error gives the same outcome as a false isSuccess() body:
                        // block(false) plus the delete-failure toast, with the cached user left in
                        // place.
                        block(false)
                        stateLiveData.postValue(
                            LoadState(
                                LoadType.TOAST,
                                BaseApp.CONTEXT.getString(R.string.settings_toast_delete_account_fail)
                            )
                        )
                    }
                }
            }
        }
    }

    //-------------------------------------------------------------------------------
    // 账号登录和退出
    //-------------------------------------------------------------------------------

    /**
     * 注册/登录
     */
    fun toLogin(block: (Boolean) -> Unit) {
        // Runs the same save, updatePushFlag and publish steps as getUserInfo but for the login
        // request, and here the success path also falls back to UserInfoBean.empty() if nothing
        // was stored.
        launch {
            runIo {
                //请求服务器注册/登录接口
                handleResult(
                    AppRepository.loginUser(), //请求登录接口
                    successBlock = { data ->
                        //保存用户信息
                        CommonRepository.updateUserInfo(data)
                        AppRepository.updatePushFlag() //动态修改通知
                        userInfoLiveData.postValue(CommonRepository.userInfo ?: UserInfoBean.empty())
                        block(true)
                    },
                    errorBlock = {
                        //刷新界面上的用户信息
                        userInfoLiveData.postValue(
                            CommonRepository.userInfo ?: UserInfoBean.empty()
                        )
                        block(false)
                    }
                )
            }
        }
    }

    /**
     * 退出登录
     */
    fun toLogout(block: () -> Unit) {
        launch {
            runIo {
                //清空用户信息
                CommonRepository.saveUserInfo(null)
                // Called after the cached user is set to null, so it acts on the logged-out state.
                AppRepository.updatePushFlag() //动态修改通知
                userInfoLiveData.postValue(
                    CommonRepository.userInfo ?: UserInfoBean.empty()
                )
                // Logout has no failure path. The callback takes no flag and is always invoked
                // once the cache is cleared and the placeholder is posted.
                block()
            }
        }
    }
}
