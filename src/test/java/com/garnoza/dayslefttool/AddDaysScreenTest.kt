/*
 * Robolectric tests of the add screen against the test backend, each starting from freshDevice.
 * The first walks the form: an empty title is refused, then it fills the title, opens the date
 * row, picks in the reminder and repeat dialogs, saves, and checks the stored day. The second
 * saves while offline and checks that the day waits in the local table until the main screen's
 * network listener uploads it.
 */
package com.garnoza.dayslefttool

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import com.garnoza.dayslefttool.TestBackend.dialog
import com.garnoza.dayslefttool.TestBackend.freshDevice
import com.garnoza.dayslefttool.TestBackend.server
import com.garnoza.dayslefttool.TestBackend.waitFor
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.ui.activity.AddDaysActivity
import com.garnoza.dayslefttool.ui.activity.MainActivity
import com.garnoza.dayslefttool.ui.dialog.ReminderSetDialog
import com.garnoza.dayslefttool.ui.dialog.RepeatSetDialog
import com.my.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddDaysScreenTest {
    /**
     * Opens the screen in add mode through the page-type extra.
     */
    private fun addScreen() = Robolectric.buildActivity(
        AddDaysActivity::class.java,
        Intent(BaseApp.CONTEXT, AddDaysActivity::class.java).putExtra("EXTRA_ADD_DAYS_PAGE_TYPE", "ADD_DAYS_PAGE_TYPE_ADD")
    ).setup().get()

    @Test
    fun emptyTitleIsRefusedAndATitledDayIsSavedOnTheBackend() {
        val user = freshDevice()
        val add = addScreen()
        // Saving without a title must raise the title-missing toast instead of saving.
        add.binding.saveBtn.performClick()
        waitFor("toast") { TestBackend.latestToast() != null }
        assertEquals(add.getString(R.string.add_days_toast_title_null), TestBackend.latestToast())
        Thread.sleep(600)
        add.binding.editTitle.setText("Exam")
        // the date row opens after its view has left the window and come back
        val picker = add.binding.datePickerTarget
        val row = picker.parent as ViewGroup
        // Removing the picker and re-adding it at its own index detaches and reattaches it without
        // changing the row's order.
        row.indexOfChild(picker).also { row.removeView(picker); row.addView(picker, it) }
        picker.findViewById<View>(R.id.cl_title_layout)!!.performClick()
        assertTrue(picker.isExpand())
        // reminder three days before, repeat every year, each picked in its dialog
        add.binding.reminder.root.performClick()
        val reminder = add.dialog<ReminderSetDialog>()
        // rbThree is stored on the backend as remindDay 3, checked after saving.
        reminder.binding.rbThree.performClick()
        reminder.binding.tvConfirm.performClick()
        Thread.sleep(600)
        add.binding.repeat.root.performClick()
        val repeat = add.dialog<RepeatSetDialog>()
        // rbYear shows the year label and is stored as repeatState 2.
        repeat.binding.rbYear.performClick()
        repeat.binding.tvConfirm.performClick()
        assertEquals(add.getString(R.string.days_repeat_type_year), add.binding.repeat.value.text.toString())
        Thread.sleep(600)
        add.binding.saveBtn.performClick()
        // Saving finishes the activity once the backend call returns; up to 30 s is allowed.
        waitFor("saved and closed", 30000, add) { add.isFinishing }
        val day = server.daysOf(user.id!!).single()
        // Title, reminder and repeat are compared as one list, so a failure shows all three
        // values.
        assertEquals(listOf("Exam", 3, 2), listOf(day.title, day.remindDay, day.repeatState))
    }

    @Test
    fun dayAddedOfflineIsUploadedWhenTheNetworkReturns() {
        val user = freshDevice()
        val connectivity = BaseApp.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept to restore later, before clearing the active network so
        // the app sees no connection.
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val add = addScreen()
        add.binding.editTitle.setText("Offline trip")
        add.binding.saveBtn.performClick()
        // With no network, saving still finishes the screen, storing the day only in the local
        // table.
        waitFor("saved locally", 30000, add) { add.isFinishing }
        assertEquals(1, AppRepository.getDatabase()!!.daysDao().getAll().size)
        assertTrue(server.daysOf(user.id!!).isEmpty())
        shadowOf(connectivity).setActiveNetworkInfo(online)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The listener is called directly to signal that the network is back, which starts the
        // upload of the waiting day.
        main.networkListener.onConnected(null)
        // Waits for both effects together: the day present on the server and the local table
        // empty.
        waitFor("uploaded") { server.daysOf(user.id!!).isNotEmpty() && AppRepository.getDatabase()!!.daysDao().getAll().isEmpty() }
        assertEquals("Offline trip", server.daysOf(user.id!!).single().title)
        assertFalse(AppRepository.getDatabase()!!.daysDao().getAll().any { it.title == "Offline trip" })
    }
}
