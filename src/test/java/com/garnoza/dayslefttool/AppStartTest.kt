/*
 * Checks that the test application is the app's App class and is the one registered as
 * BaseApp.application. It also checks that ActivityRegistry's foreground listeners are told on
 * App.onStart only while added. Finally, the agreement flag and user info must read back from
 * CommonRepository as they were set.
 */
package com.garnoza.dayslefttool

import com.my.base.BaseApp
import com.my.common.base.ActivityRegistry
import com.my.common.repository.CommonRepository
import bean.UserInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartsAndForegroundTellsTheListeners() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, BaseApp.application)
        var checks = 0
        val listener = object : ActivityRegistry.ForegroundListener {
            override fun onAppForeground() {
                checks++
            }
        }
        ActivityRegistry.getInstance().addListener(listener)
        (app as App).onStart()
        ActivityRegistry.getInstance().removeListener(listener)
        // This onStart runs after the listener was removed, so checks stays at 1.
        app.onStart()
        assertEquals(1, checks)
    }

    @Test
    fun agreementAndUserInfoAreStoredAsPreferences() {
        CommonRepository.isAgreeProtocol = true
        // With vipLevel 2, isVip must report true; the stored user string is JSON, checked through
        // its quoted token field.
        CommonRepository.userInfo = UserInfoBean(id = "u1", token = "t1", nickname = "Ann", vipLevel = 2)
        assertTrue(CommonRepository.isAgreeProtocol)
        assertTrue(CommonRepository.userInfoBeanString.contains("\"token\":\"t1\""))
        assertEquals("t1", CommonRepository.userInfo?.token)
        assertTrue(CommonRepository.isVip)
    }
}
