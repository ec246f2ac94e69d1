/*
 * Robolectric tests of the day detail screen against the test backend. openDetail builds a
 * DaysBean for a backend day id and starts the screen with it. Each test waits for the view model
 * to load, then drives the screen: paging records, editing through the add screen in modify mode,
 * deleting after the dialog, handling a record photo, and pinning a widget. Dates are offsets from
 * today, so day counts stay fixed.
 */
package com.garnoza.dayslefttool

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.TextView
import com.garnoza.dayslefttool.TestBackend.dialog
import com.garnoza.dayslefttool.TestBackend.freshDevice
import com.garnoza.dayslefttool.TestBackend.server
import com.garnoza.dayslefttool.TestBackend.signIn
import com.garnoza.dayslefttool.TestBackend.waitFor
import com.garnoza.dayslefttool.bean.DaysBean
import com.garnoza.dayslefttool.bean.DaysDetailItemImageBean
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.receiver.AppWidgetBroadcastReceiver
import com.garnoza.dayslefttool.ui.activity.AddDaysActivity
import com.garnoza.dayslefttool.ui.activity.DaysDetailActivity
import com.garnoza.dayslefttool.ui.activity.PreviewPhotoActivity
import com.garnoza.dayslefttool.ui.activity.SettingsActivity
import com.garnoza.dayslefttool.ui.appwidget.DaysLeftAppWidgetProvider
import com.garnoza.dayslefttool.ui.dialog.DeleteDaysDialog
import com.my.base.BaseApp
import com.my.common.repository.CommonRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DetailScreenTest {
    /**
     * Gives today plus offset days as yyyy-MM-dd, in the US locale so the digits stay ASCII.
     */
    private fun date(offset: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time)

    private fun openDetail(dayId: String, title: String): DaysDetailActivity {
        // The screen loads its records from the backend by this id; the title and today's date
        // fill the rest of the bean.
        val bean = DaysBean(dayId, title, "", date(0), "0", 0, false)
        val intent = Intent(BaseApp.CONTEXT, DaysDetailActivity::class.java).putExtra("EXTRA_DAYS_DETAIL_DAYS_BEAN", bean)
        return Robolectric.buildActivity(DaysDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailShowsTheRecordsAndLoadsMore() {
        val user = freshDevice()
        // Starting 200 days back with repeat state 1 gives the day more records than the first
        // page of five holds, as asserted below.
        val id = server.addDay(user.id!!, "Anniversary", date(-200), repeatState = 1)
        val detail = openDetail(id, "Anniversary")
        waitFor("first page", screen = detail) { detail.adapter?.data?.size == 5 }
        val detailBean = detail.viewModel!!.detailLiveData.value!!
        assertEquals("Anniversary", detailBean.title)
        assertTrue(detailBean.totalNum > 5)
        // Load more is asked of the view model directly; it must append records until the list
        // holds totalNum.
        detail.viewModel!!.getDaysDetail(state.LoadType.LOAD_MORE)
        waitFor("second page", screen = detail) { detail.adapter?.data?.size == detailBean.totalNum }
        // The last loaded record must accept an image upload.
        assertEquals(true, detail.adapter!!.data.last().canUploadImage)
    }

    @Test
    fun editChangesTheTitleOnTheBackend() {
        val user = freshDevice()
        val id = server.addDay(user.id!!, "Exam", date(20))
        val detail = openDetail(id, "Exam")
        waitFor("detail", screen = detail) { detail.viewModel!!.detailLiveData.value != null }
        detail.binding.editBtn.performClick()
        // Robolectric does not launch started activities, so the modify intent is read from the
        // shadow and the edit screen is built from it.
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals("ADD_DAYS_PAGE_TYPE_MODIFY", intent.getStringExtra("EXTRA_ADD_DAYS_PAGE_TYPE"))
        val edit = Robolectric.buildActivity(AddDaysActivity::class.java, intent).setup().get()
        // The edit form must be prefilled from the day being edited.
        assertEquals("Exam", edit.binding.editTitle.text.toString())
        edit.binding.editTitle.setText("Final exam")
        edit.binding.saveBtn.performClick()
        waitFor("modified", 30000, edit) { edit.isFinishing }
        assertEquals("Final exam", server.daysOf(user.id!!).single().title)
    }

    @Test
    fun deleteAfterConfirmRemovesTheDay() {
        val user = freshDevice()
        val id = server.addDay(user.id!!, "Trip", date(5))
        val detail = openDetail(id, "Trip")
        waitFor("detail", screen = detail) { detail.viewModel!!.detailLiveData.value != null }
        detail.binding.deleteBtn.performClick()
        // Deletion goes through the confirm dialog; the screen finishes once the backend delete
        // returns.
        val dialog = detail.dialog<DeleteDaysDialog>()
        dialog.binding.confirmText.performClick()
        waitFor("deleted and closed", 30000, detail) { detail.isFinishing }
        assertTrue(server.daysOf(user.id!!).isEmpty())
    }

    @Test
    fun recordPhotoIsAddedPreviewedAndDeleted() {
        freshDevice()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // This test signs in through the settings screen's user row and then uses the account that
        // leaves in CommonRepository.
        signIn(settings, "ann@mail.example") { settings.binding.clUserInfoLayout.performClick() }
        val user = CommonRepository.userInfo!!
        val id = server.addDay(user.id!!, "Birthday", date(3))
        val detail = openDetail(id, "Birthday")
        // A day three days ahead has exactly one record.
        waitFor("record", screen = detail) { detail.adapter?.data?.size == 1 }
        val pictures = detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // A solid-colour PNG is placed in the app's pictures folder before the add click, and the
        // wait below expects exactly one image attached.
        File(pictures, "cake.png").writeBytes(backend.BackendServer.solidPng(0xFFE91E63.toInt()))
        val record = detail.adapter!!.data.single()
        // The record is clicked with an image bean that has empty fields and a true flag, which
        // must attach the photo, as the next wait checks.
        detail.adapter!!.onItemClickListener!!.onItemClick(record, DaysDetailItemImageBean("", "", true), 0, 0)
        // Images are counted across every entry of the backend's image map.
        waitFor("photo attached", 30000, detail) { server.daysOf(user.id!!).single().images.values.flatten().size == 1 }
        waitFor("photo shown", screen = detail) { detail.adapter!!.data.single().imageList.size == 1 }

        val image = detail.adapter!!.data.single().imageList.single()
        detail.adapter!!.onItemClickListener!!.onItemClick(detail.adapter!!.data.single(), image, 0, 0)
        // The preview intent is read from the shadow and the preview screen is built from it.
        val preview = Robolectric.buildActivity(PreviewPhotoActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // 1/1 is the first of one photo.
        assertEquals("1/1", preview.binding.tvTitle.text.toString())
        preview.binding.ivDeleteBtn.performClick()
        waitFor("deleted", 30000, preview) { preview.isFinishing }
        assertTrue(server.daysOf(user.id!!).single().images.values.flatten().isEmpty())
        // The preview reports the deletion to its caller through the isDeleteSuccess result extra.
        assertEquals(true, shadowOf(preview).resultIntent.getBooleanExtra("isDeleteSuccess", false))
    }

    @Test
    fun pinnedWidgetShowsTheDaysLeft() {
        val user = freshDevice()
        val id = server.addDay(user.id!!, "Concert", date(7))
        val detail = openDetail(id, "Concert")
        waitFor("detail", screen = detail) { detail.viewModel!!.detailLiveData.value != null }
        val manager = AppWidgetManager.getInstance(detail)
        // Robolectric's widget manager reports pinning as unsupported unless enabled, so it is
        // enabled before the widget button is pressed.
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        detail.binding.weightBtn.performClick()
        // Pressing the button records the day in the widget list before any widget exists.
        waitFor("widget entry") { AppRepository.getWidgetDaysList().any { it.id == id } }
        // Robolectric creates the widget directly, in place of a user placing the pinned widget.
        val widgetId = shadowOf(manager).createWidget(DaysLeftAppWidgetProvider::class.java, R.layout.widget_days_left_medium_layout)
        manager.updateAppWidgetOptions(widgetId, Bundle().apply {
            // The size options are stored before the broadcast, so the update that follows can
            // read them.
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 200)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110)
        })
        // The broadcast links the widget id to the day id; after it, the widget shows the title
        // and 7 days left.
        AppWidgetBroadcastReceiver().onReceive(detail, Intent()
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            .putExtra(AppWidgetBroadcastReceiver.BEAN_ID_EXTRA, id))
        // The day's widget entry must now carry the created widget id.
        assertEquals(widgetId, AppRepository.getWidgetDaysList().single { it.id == id }.appWidgetId)
        val view = shadowOf(manager).getViewFor(widgetId)
        assertEquals("7", view.findViewById<TextView>(R.id.tv_day_number)!!.text.toString())
        assertEquals("Concert", view.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }
}
