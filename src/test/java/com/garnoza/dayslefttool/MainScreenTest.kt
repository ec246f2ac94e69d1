package com.garnoza.dayslefttool

import android.content.Intent
import android.view.View
import com.garnoza.dayslefttool.TestBackend.freshDevice
import com.garnoza.dayslefttool.TestBackend.server
import com.garnoza.dayslefttool.TestBackend.waitFor
import com.garnoza.dayslefttool.ui.activity.AddDaysActivity
import com.garnoza.dayslefttool.ui.activity.MainActivity
import com.garnoza.dayslefttool.ui.activity.VipPurchaseActivity
import com.garnoza.dayslefttool.ui.activity.WelcomeActivity
import com.my.common.base.ActivityRegistry
import com.my.common.repository.CommonRepository
import org.junit.Assert.assertEquals
import state.LoadType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private fun date(offset: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time)

    @Test
    fun listShowsTheEventsOfTheBackend() {
        val user = freshDevice()
        server.addDay(user.id!!, "Exam", date(12))
        server.addDay(user.id!!, "Trip", date(3))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("two cards") { main.adapter?.data?.size == 2 }
        assertEquals(listOf("Trip", "Exam"), main.adapter!!.data.map { it.title })
        assertEquals(listOf("3", "12"), main.adapter!!.data.map { it.calculateDay })
    }

    @Test
    fun addOpensThePurchaseScreenOnceTheEventCapIsReached() {
        val user = freshDevice()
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
        assertEquals(View.GONE, welcome.binding.startLayout.visibility)
        assertEquals(View.VISIBLE, welcome.binding.loadingAnimation.visibility)
    }

    @Test
    fun returnToForegroundShowsTheSplashAdAndComesBack() {
        freshDevice()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ActivityRegistry.getInstance().onAppForeground()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, intent.component?.className)
        assertEquals("WELCOME_PAGE_TYPE_FOREGROUND", intent.getStringExtra("EXTRA_WELCOME_PAGE_TYPE"))
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        waitFor("splash ad shown and closed", 20000) { welcome.isFinishing }
        assertEquals(null, shadowOf(welcome).nextStartedActivity)
        assertEquals(false, CommonRepository.agreementChecked)
    }
}
