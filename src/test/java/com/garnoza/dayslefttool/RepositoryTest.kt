/*
 * Coroutine tests of AppRepository against the test backend, each starting signed out with no
 * database and a reset server. The data helper asserts success at both transport and API level,
 * then unwraps the payload; a failed step shows the whole result in its message. The tests cover
 * token issue and renewal, adding, editing, paging and deleting events, offline upload, record
 * photos, and account calls.
 */
package com.garnoza.dayslefttool

import api.ApiResult
import bean.DaysEntity
import com.garnoza.dayslefttool.model.AppRepository
import com.my.base.BaseApp
import com.my.common.repository.CommonRepository
import kotlinx.coroutines.runBlocking
import network.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The data jobs through AppRepository against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val server = TestBackend.server

    @Before
    fun signedOutDevice() {
        // Clearing the user, dropping the database and resetting the server make each test start
        // like a first launch.
        CommonRepository.userInfo = null
        AppRepository.setDatabase(null)
        server.reset()
    }

    private fun <T> Result<ApiResult<T>>.data(): T {
        // Result.Success alone is not enough: the ApiResult inside must also report success.
        assertTrue("call failed: $this", this is Result.Success && this.data.isSuccess())
        return (this as Result.Success).data.data!!
    }

    private fun date(offsetDays: Int): String {
        val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offsetDays) }
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    @Test
    fun firstCallGetsATokenAndAnExpiredTokenIsRenewed() = runBlocking {
        // With no stored user, the first call obtains a token; it is stored in CommonRepository
        // and sets AppRepository.userId.
        val info = AppRepository.fetchUserInfo().data()
        val token = CommonRepository.userInfo!!.token!!
        assertEquals(token, info.token)
        assertEquals(info.id, AppRepository.userId)
        // the backend answers 203 for an unknown token; the repository fetches a new one and retries
        CommonRepository.userInfo = CommonRepository.userInfo!!.also { it.token = "expired" }
        // This call fails unless the repository renewed the token and retried.
        AppRepository.getDaysList(1, 20).data()
        assertNotEquals("expired", CommonRepository.userInfo!!.token)
    }

    @Test
    fun eventsAreAddedModifiedListedInPagesAndDeleted() = runBlocking {
        AppRepository.fetchUserInfo().data()
        // Adds three events due 10, 11 and 12 days ahead.
        repeat(3) { AppRepository.addDaysItem(6, "", "Trip $it", date(10 + it), "0", 1).data() }
        // With page size 2, page 1 holds Trip 0 and Trip 1 with totalNum 3, and page 2 holds Trip
        // 2.
        val firstPage = AppRepository.getDaysList(1, 2).data()
        assertEquals(3, firstPage.totalNum)
        assertEquals(listOf("Trip 0", "Trip 1"), firstPage.list.map { it.title })
        // calculateDay is the days left as text: 10 for an event 10 days ahead.
        assertEquals("10", firstPage.list[0].calculateDay)
        assertEquals(listOf("Trip 2"), AppRepository.getDaysList(2, 2).data().list.map { it.title })
        val id = firstPage.list[0].recordId
        // Moving the date two days into the past must make the listed event report isExpired 1.
        val modified = AppRepository.updateDaysDetail(id, 6, "", "Holiday", date(-2), "0", 1).data()
        assertEquals("Holiday", modified.title)
        assertEquals(1, AppRepository.getDaysList(1, 20).data().list.first { it.recordId == id }.isExpired)
        AppRepository.deleteDaysItem(id).data()
        assertFalse(AppRepository.getDaysList(1, 20).data().list.any { it.recordId == id })
    }

    @Test
    fun eventAddedOfflineIsUploadedAndLeavesTheTable() = runBlocking {
        AppRepository.fetchUserInfo().data()
        val dao = AppRepository.getDatabase()!!.daysDao()
        // A row is inserted directly into the local table under the id local1.
        dao.insert(DaysEntity("local1", "6", "", "Offline day", "UTC", date(5), 0, 1, "5"))
        com.garnoza.dayslefttool.vm.uploadDataReal(dao.getById("local1")!!)
        // After the upload the local row must be gone and the event listed by the backend.
        assertEquals(null, dao.getById("local1"))
        assertTrue(AppRepository.getDaysList(1, 20).data().list.any { it.title == "Offline day" })
    }

    @Test
    fun recordPhotosAreUploadedAttachedAndDeleted() = runBlocking {
        AppRepository.fetchUserInfo().data()
        // An event 400 days back with repeat state 2 must have at least two records; the last one
        // on page 1 receives the photo.
        val id = AppRepository.addDaysItem(6, "", "Birthday", date(-400), "2", 1).data()
        val detail = AppRepository.getDaysDetail(id, 1, 5).data()
        assertTrue(detail.totalNum >= 2)
        val record = detail.list.last()
        val photo = File(BaseApp.CONTEXT.cacheDir, "photo.png").apply { writeBytes(backend.BackendServer.solidPng(0xFF2196F3.toInt())) }
        val urls = AppRepository.uploadFiles(listOf(photo.absolutePath)).data()
        // Uploaded files are served by the test server, so their URLs start with its base URL.
        assertTrue(urls.single().startsWith(server.baseUrl))
        val images = AppRepository.addDaysDetailImages(id, record.detailsRecordId, urls).data().imageList
        assertEquals(urls, images.map { it.imageUrl })
        AppRepository.removeDaysDetail(images.single().imageId).data()
        // Reads the last record of the last page, fetched via totalPage; its image list must be
        // empty after the removal.
        assertTrue(AppRepository.getDaysDetail(id, detail.totalPage, 5).data().list.last().imageList.isEmpty())
    }

    @Test
    fun accountCallsReachTheBackend() = runBlocking {
        val user = AppRepository.fetchUserInfo().data()
        // Push time and state are checked on the server's own user record.
        AppRepository.updatePushState("10:30:00", "2").data()
        assertEquals("2", server.user(user.id!!)!!.pushState)
        assertEquals("10:30:00", server.user(user.id!!)!!.pushTime)
        AppRepository.fetchThemeTypes().data().also { AppRepository.setThemeTypeList(it) }
        // Theme types are cached with setThemeTypeList before reading; the first one has id 6.
        assertEquals(6, AppRepository.getThemeTypeList().first().id)
        assertEquals(3, AppRepository.fetchVipPrices().data().list!!.size)
        val verify = AppRepository.verifyPurchase("order1", "token1", "{}", "vip_month")
        // Verifying an invented order must not succeed, whether it fails as a call or as an API
        // error.
        assertFalse(verify is Result.Success && verify.data.isSuccess())
        val watch = AppRepository.fetchWatchAdRecord().data()
        // This new account's watch record must report one watch.
        assertEquals(1, watch.totalWatchNumber)
        CommonRepository.postCommitFeedback("Nice app", "a@b.example").data()
        // The server keeps each feedback as a map, with the sender's email under fromEmail.
        assertEquals("a@b.example", server.feedback.last()["fromEmail"])
    }
}
