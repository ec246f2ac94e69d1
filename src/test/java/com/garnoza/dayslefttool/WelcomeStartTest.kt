/*
 * Robolectric test of a first launch of WelcomeActivity with no agreement and no stored user: the
 * start layout must show, and a click on the start button must record agreement, start
 * MainActivity and leave a user with a non-empty token.
 */
package com.garnoza.dayslefttool

import com.garnoza.dayslefttool.ui.activity.MainActivity
import com.garnoza.dayslefttool.ui.activity.WelcomeActivity
import com.my.common.repository.CommonRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.view.View

@RunWith(RobolectricTestRunner::class)
class WelcomeStartTest {
    @Test
    fun firstStartShowsPolicyThenStartOpensMain() {
        TestBackend.server
        assertTrue(RuntimeEnvironment.getApplication() is App)
        CommonRepository.isAgreeProtocol = false
        CommonRepository.userInfo = null
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.startLayout.visibility)
        activity.binding.startButton.performClick()
        assertTrue(CommonRepository.isAgreeProtocol)
        // Polls for up to 20 s, draining the main looper every 100 ms, so a start that comes from
        // later posted work is still seen; on timeout next is null and the class-name check below
        // fails.
        val deadline = System.currentTimeMillis() + 20000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(CommonRepository.userInfo?.token?.isNotEmpty() == true)
    }
}
