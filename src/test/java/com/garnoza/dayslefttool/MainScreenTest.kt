/*
 * Robolectric tests of the main screen against the test backend, each starting from freshDevice.
 * They cover the sorted list, paging with load more and refresh, the add button switching to
 * purchase at the event cap, and the welcome screen on a second start. They also cover the splash
 * ad shown when the app returns to the foreground.
 */
package com.garnoza.dayslefttool

import android.content.ContentProvider
import android.content.Intent
import android.os.Looper
import android.view.View
import com.garnoza.dayslefttool.TestBackend.freshDevice
import com.garnoza.dayslefttool.TestBackend.server
import com.garnoza.dayslefttool.TestBackend.waitFor
import com.garnoza.dayslefttool.ui.activity.AddDaysActivity
import com.garnoza.dayslefttool.ui.activity.MainActivity
import com.garnoza.dayslefttool.ui.activity.VipPurchaseActivity
import com.garnoza.dayslefttool.ui.activity.WelcomeActivity
import com.my.common.repository.CommonRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import state.LoadType
import com.garnoza.dayslefttool.model.AppRepository
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Gives today plus offset days as yyyy-MM-dd in the US locale.
     */
    private fun date(offset: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time)

    @Test
    fun listShowsTheEventsOfTheBackend() {
        val user = freshDevice()
        server.addDay(user.id!!, "Exam", date(12))
        server.addDay(user.id!!, "Trip", date(3))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("two cards") { main.adapter?.data?.size == 2 }
        // Cards are ordered by days left, nearest first, whatever order they were added in;
        // calculateDay holds that count as text.
        assertEquals(listOf("Trip", "Exam"), main.adapter!!.data.map { it.title })
        assertEquals(listOf("3", "12"), main.adapter!!.data.map { it.calculateDay })
    }

    @Test
    fun pullingUpLoadsTheSecondPageAndPullingDownRefreshesAgain() {
        val user = freshDevice()
        // Raises this user's event cap on the server and refetches user info, so the app sees the
        // new cap before 25 days are added.
        server.user(user.id!!)!!.maxCount = 100
        runBlocking { AppRepository.fetchUserInfo() }
        repeat(25) { server.addDay(user.id!!, "Day $it", date(it + 1)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first page holds 20 of the 25 days; load more must bring the other 5.
        waitFor("first page") { main.adapter?.data?.size == 20 }
        assertTrue(main.binding.refresh.autoLoadMore())
        // Also waits for the refresh layout to return to None, so the refresh below is not blocked
        // by an unfinished load more.
        waitFor("second page, load more finished") { main.adapter?.data?.size == 25 && main.binding.refresh.state == RefreshState.None }
        server.addDay(user.id!!, "New day", date(0))
        assertTrue(main.binding.refresh.autoRefresh())
        // The day added after the first load, due today, must appear only through the refresh.
        waitFor("refreshed") { main.adapter?.data?.any { it.title == "New day" } == true }
    }

    @Test
    fun addOpensThePurchaseScreenOnceTheEventCapIsReached() {
        val user = freshDevice()
        // With four days the add button still opens the add screen; after a fifth it opens
        // purchase, so this account's cap is reached at five.
        repeat(4) { server.addDay(user.id!!, "Day $it", date(it + 1)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("four cards") { main.adapter?.data?.size == 4 }
        main.binding.addButton.performClick()
        assertEquals(AddDaysActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        server.addDay(user.id!!, "Day 5", date(5))
        main.viewModel!!.getDaysList(LoadType.REFRESH)
        waitFor("five cards") { main.adapter?.data?.size == 5 }
        Thread.sleep(600)
        main.binding.addButton.performClick()
        assertEquals(VipPurchaseActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun secondStartSkipsThePolicy() {
        freshDevice()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Under freshDevice the welcome screen hides its start layout and shows the loading
        // animation.
        assertEquals(View.GONE, welcome.binding.startLayout.visibility)
        assertEquals(View.VISIBLE, welcome.binding.loadingAnimation.visibility)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun returnToForegroundShowsTheSplashAdAndComesBack() {
        freshDevice()
        // Robolectric starts no manifest provider at launch, as Android does: the startup provider
        // the manifest declares is started here, which starts the process lifecycle
        val app = RuntimeEnvironment.getApplication()
        // The authority is the package name plus .androidx-startup, where AndroidX Startup's
        // provider is registered.
        val provider = app.packageManager.resolveContentProvider("${app.packageName}.androidx-startup", 0)!!
        Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Clears the starts made during launch, so only the one caused by returning is read.
        shadowOf(main).clearNextStartedActivities()
        // Home, then back: the process lifecycle stops after its delay and starts again
        controller.pause().stop()
        // One second covers ProcessLifecycleOwner's stop delay of 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.restart().start().resume()
        val intent = shadowOf(main).nextStartedActivity
        // Returning must open the welcome screen in foreground mode.
        assertEquals(WelcomeActivity::class.java.name, intent.component?.className)
        assertEquals("WELCOME_PAGE_TYPE_FOREGROUND", intent.getStringExtra("EXTRA_WELCOME_PAGE_TYPE"))
        // the process lifecycle outlives a test, and the App of each earlier test observes it too
        shadowOf(main).clearNextStartedActivities()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        // The splash ad must show and close itself within 20 s.
        waitFor("splash ad shown and closed", 20000) { welcome.isFinishing }
        // its revenue is reported under the ad's network
        assertTrue(ShadowLog.getLogsForTag("AdRevenueReporter").any { it.msg.startsWith("TopOn Open") && it.msg.endsWith("(placeholder)") })
        // In foreground mode the welcome screen closes without starting another screen.
        assertEquals(null, shadowOf(welcome).nextStartedActivity)
        // The skip flag must be left false after the ad.
        assertEquals(false, CommonRepository.skipForegroundAd)
    }
}
