package com.garnoza.dayslefttool

import android.os.Looper
import backend.BackendServer
import bean.UserInfoBean
import com.garnoza.dayslefttool.model.AppRepository
import com.my.common.repository.CommonRepository
import kotlinx.coroutines.runBlocking
import network.Result
import network.RetrofitHelper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * One backend replacement for the test run, on a free port of this machine; the app's base URL
 * setting points at it before the repositories are first used.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start().also { System.setProperty(RetrofitHelper.BASE_URL_PROPERTY, it.baseUrl) }
    }

    /** A fresh backend and a device that has agreed and holds a token. */
    fun freshDevice(): UserInfoBean {
        server.reset()
        CommonRepository.isAgreeProtocol = true
        CommonRepository.agreementChecked = false
        CommonRepository.userInfo = null
        AppRepository.isShowExpired = false
        AppRepository.setDatabase(null)
        val result = runBlocking { AppRepository.fetchUserInfo() }
        assertTrue(result is Result.Success && result.data.isSuccess())
        return CommonRepository.userInfo!!
    }

    /** Runs the main looper until condition holds (background work is real threads). */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
