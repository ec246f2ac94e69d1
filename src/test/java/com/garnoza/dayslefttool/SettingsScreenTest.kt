/*
 * Robolectric tests that drive SettingsActivity against the backend replacement held by
 * TestBackend. Each test first calls freshDevice, which resets the server and the repositories. It
 * then opens the screen, taps its views or dialogs, and polls with waitFor. waitFor keeps running
 * the main looper until repository, view or server state matches. The checks cover signing in and
 * out, deleting the account, the show-expired switch, turning push off, sending feedback and the
 * privacy link.
 */
package com.garnoza.dayslefttool

import android.Manifest
import android.app.Activity
import com.garnoza.dayslefttool.TestBackend.clickLink
import com.garnoza.dayslefttool.TestBackend.dialog
import com.garnoza.dayslefttool.TestBackend.freshDevice
import com.garnoza.dayslefttool.TestBackend.server
import com.garnoza.dayslefttool.TestBackend.waitFor
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.ui.activity.SettingsActivity
import com.garnoza.dayslefttool.ui.dialog.DeleteAccountConfirmDialog
import com.garnoza.dayslefttool.ui.dialog.FeedbackDialog
import com.garnoza.dayslefttool.ui.dialog.LogOutConfirmDialog
import com.garnoza.dayslefttool.ui.dialog.NotificationPermissionDialog
import com.google.firebase.auth.FirebaseAuth
import com.my.common.repository.CommonRepository
import com.my.common.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.ExecutorService

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * setup() takes the activity through its normal start-up lifecycle to a resumed, visible
     * screen, and returns the controller.
     */
    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup()

    /**
     * A caller that must drive the lifecycle later passes its own controller; otherwise a new
     * screen is opened and the controller is dropped.
     */
    private fun settings(opened: ActivityController<SettingsActivity> = open()): SettingsActivity {
        val screen = opened.get()
        // The condition is already true, so waitFor idles the main looper once for 50 ms and
        // returns. This lets work the screen posted at start run before the test taps anything.
        waitFor("settings ready", screen = screen) { true }
        return screen
    }

    /**
     * The tap on the user info layout is what opens the sign-in screen while nobody is signed in.
     */
    private fun signIn(screen: SettingsActivity, email: String) =
        TestBackend.signIn(screen, email) { screen.binding.clUserInfoLayout.performClick() }

    @Test
    fun signInThenOut() {
        freshDevice()
        val opened = open()
        val screen = settings(opened)
        signIn(screen, "ann@mail.example")
        assertEquals("ann@mail.example", CommonRepository.userInfo!!.email)
        // an account without a photo has no avatar address
        assertTrue(CommonRepository.userInfo!!.avatarUrl.isNullOrEmpty())
        waitFor("user shown", screen = screen) { screen.binding.tvUserName.text.toString() == "ann" }
        // Once signed in, the same layout opens the log-out confirmation instead of sign-in.
        screen.binding.clUserInfoLayout.performClick()
        screen.dialog<LogOutConfirmDialog>().binding.tvConfirm.performClick()
        waitFor("signed out", screen = screen) { !CommonRepository.isLogin() }
        // Signing out must clear both the app's own login state and the Firebase user.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        // leaving the screen ends its view model's threads
        val pool = screen.viewModel!!.dispatcher.executor as ExecutorService
        // The pool is taken before destroy so that it can still be checked after the view model is
        // gone.
        opened.pause().stop().destroy()
        assertTrue(pool.isShutdown)
    }

    @Test
    fun deleteAccountRemovesItOnTheBackend() {
        freshDevice()
        val screen = settings()
        signIn(screen, "bob@mail.example")
        // The id is read now, because after deletion the local user info no longer has the
        // signed-in email.
        val userId = CommonRepository.userInfo!!.id!!
        screen.binding.tvAgreement.clickLink(screen.getString(R.string.settings_delete_account))
        screen.dialog<DeleteAccountConfirmDialog>().binding.confirmText.performClick()
        // Deletion must both remove the user on the server and clear the local email, so the wait
        // is up to 30 s.
        waitFor("account deleted", 30000, screen) { server.user(userId) == null && CommonRepository.userInfo?.email == null }
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun showExpiredSwitchIsStored() {
        freshDevice()
        val screen = settings()
        screen.binding.viewScreenLayout.switchSetting.performClick()
        // Each tap flips the stored flag: false, then true, then false again.
        assertTrue(AppRepository.isShowExpired)
        screen.binding.viewScreenLayout.switchSetting.performClick()
        assertFalse(AppRepository.isShowExpired)
    }

    @Test
    fun pushOffReachesTheBackend() {
        val user = freshDevice()
        // Both the dialog flag and the notification permission are set before the screen opens.
        AppRepository.isShowNotificationDialog = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = settings()
        screen.binding.viewNotificationLayout.rlSettingItem.performClick()
        // The cancel button of the permission dialog is the path that makes the backend's push
        // state reach "2".
        screen.dialog<NotificationPermissionDialog>().binding.tvCancel.performClick()
        waitFor("push off", 30000, screen) { server.user(user.id!!)!!.pushState == "2" }
    }

    @Test
    fun feedbackNeedsBothFieldsAndIsKeptByTheBackend() {
        freshDevice()
        val screen = settings()
        screen.binding.clAboutMailLayout.performClick()
        val dialog = screen.dialog<FeedbackDialog>()
        // The always-true condition gives the dialog one looper round for its own setup before the
        // fields are typed into.
        waitFor("fields cleared", screen = screen) { true }
        dialog.binding.etSuggest.setText("Please add colours")
        // The suggestion alone leaves submit unclickable; only with the email filled in as well
        // can it be tapped.
        assertFalse(dialog.binding.tvSubmitBtn.isClickable)
        dialog.binding.etEmail.setText("me@mail.example")
        assertTrue(dialog.binding.tvSubmitBtn.isClickable)
        dialog.binding.tvSubmitBtn.performClick()
        waitFor("feedback sent", 30000, screen) { server.feedback.isNotEmpty() }
        // single() also asserts that exactly one feedback entry reached the server; the content
        // only has to contain the typed text.
        assertEquals("me@mail.example", server.feedback.single()["fromEmail"])
        assertTrue(server.feedback.single()["content"]!!.contains("Please add colours"))
    }

    @Test
    fun privacyLinkOpensTheWebPage() {
        freshDevice()
        val screen = settings()
        screen.binding.tvAgreement.clickLink(screen.getString(R.string.settings_agreement_privacy))
        // nextStartedActivity takes the intent the link click started off Robolectric's queue.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        assertEquals(WebViewActivity.getPrivacyUrl(), intent.getStringExtra(WebViewActivity.EXTRA_URL))
    }
}
