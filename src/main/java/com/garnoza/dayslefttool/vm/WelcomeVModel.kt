/*
 * Drives a welcome screen: it loads or logs in the current user in the background and runs a timed
 * progress loop whose end is signalled through loadingState. initUserInfo picks between
 * getUserInfo and toLogin, and both paths set userInfoReady through their callback. startLoading
 * reads that flag, or the splash ad's readiness, to decide how fast to finish, so initUserInfo
 * should be called before or alongside it.
 */
package com.garnoza.dayslefttool.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.my.common.base.BaseViewModel
import com.my.common.repository.CommonRepository
import com.garnoza.ad.util.SplashAdUtil
import com.garnoza.dayslefttool.model.AppRepository
import kotlinx.coroutines.delay
import pe.AdGlobalSwitch

class WelcomeVModel : BaseViewModel() {
    /**
     * Starts false; startLoading posts false when it begins and true once its loop ends.
     */
    val loadingState: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }

    private var userInfoReady = false
    private var delayMillis = 100L

    fun getUserInfo(block: (Boolean) -> Unit) {
        launch {
            runIo {
                val result = AppRepository.fetchUserInfo()
                // On success the user is stored and the push flag updated before block(true) runs;
                // on failure only block(false) runs.
                handleResult(result, {
                    CommonRepository.updateUserInfo(it)
                    AppRepository.updatePushFlag()
                    block(true)
                }, {
                    block(false)
                })
            }
        }
    }

    /**
     * 重要：
     * 初始化用户信息
     */
    fun initUserInfo() {
        launch {
            runIo {
                userInfoReady = false
                // A missing nickname or loginType 2 refreshes the stored user; any other stored
                // user is logged in again.
                if (TextUtils.isEmpty(CommonRepository.userInfo?.nickname)
                    || CommonRepository.userInfo?.loginType == 2
                ) {
                    getUserInfo {
                        // Set true whether the request succeeded or failed, since the Boolean is
                        // ignored.
                        userInfoReady = true
                    }
                } else {
                    toLogin {
                        userInfoReady = true
                    }
                }
            }

        }
    }

    fun isAdLoaded(): Boolean {
        if (AdGlobalSwitch.enabled) {
            val splashAd = SplashAdUtil.getSplashAd()
            return splashAd != null && splashAd.isReady
        }

        // With ads switched off, this check never holds loading back.
        return true
    }


    fun isUserInfoReady(): Boolean {
        return userInfoReady
    }

    fun getDelayMillis(): Long {
        return delayMillis
    }

    fun setUserInfoReady(userInfoReady: Boolean) {
        this.userInfoReady = userInfoReady
    }

    fun setDelayMillis(delayMillis: Long) {
        this.delayMillis = delayMillis
    }

    /**
     * 开启loading
     */
    fun startLoading(pageType: String) {
        launch {
            runIo {
                loadingState.postValue(false)
                delayMillis = 100L
                // delayMillis is not reset inside the loop, so once it drops it stays at 1: if the
                // condition holds from the start, steps 0–20 take 100 ms each and 21–99 take 1 ms,
                // 2179 ms in all; if it never holds, 10 s.
                for (i in 0..99) {
                    if (TextUtils.isEmpty(pageType) && userInfoReady && i > 20) {
                        delayMillis = 1L
                    } else if ((!TextUtils.isEmpty(pageType)) && isAdLoaded() && i > 20) {
                        delayMillis = 1L
                    }
                    delay(delayMillis)
                }
                loadingState.postValue(true)
            }
        }
    }

    fun toLogin(block: (Boolean) -> Unit) {
        launch {
            runIo {
                val result = AppRepository.loginUser()
                handleResult(result, {
                    CommonRepository.updateUserInfo(it)
                    AppRepository.updatePushFlag()
                    block(true)
                }, {
                    block(false)
                })
            }
        }
    }
}
