/*
 * Robolectric tests for the VIP purchase screen and for push messaging, run against TestBackend's
 * server and the billing and messaging classes the test setup provides. vipScreen waits until the
 * products carry store prices before any test taps. The purchase tests sign in through a tap that
 * needs an account. They then check the buy status in the view model's LiveData, toasts and the
 * server's recorded requests. The last two tests drive MainActivity's watch-ad dialog for a full
 * round and MyFirebaseMessagingService directly.
 */
package com.garnoza.dayslefttool

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.cc.billing.BillingManager
import com.garnoza.dayslefttool.TestBackend.clickLink
import com.garnoza.dayslefttool.TestBackend.dialog
import com.garnoza.dayslefttool.TestBackend.freshDevice
import com.garnoza.dayslefttool.TestBackend.server
import com.garnoza.dayslefttool.TestBackend.signIn
import com.garnoza.dayslefttool.TestBackend.waitFor
import com.garnoza.dayslefttool.model.AppRepository
import com.garnoza.dayslefttool.service.MyFirebaseMessagingService
import com.garnoza.dayslefttool.ui.activity.MainActivity
import com.garnoza.dayslefttool.ui.activity.VipPurchaseActivity
import com.garnoza.dayslefttool.ui.dialog.ExchangeVipDialog
import com.garnoza.dayslefttool.ui.dialog.WatchAdTipsDialog
import com.google.firebase.messaging.RemoteMessage
import com.my.common.repository.CommonRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import purchase.BuyStatus
import settings.SetHolder

@RunWith(RobolectricTestRunner::class)
class VipAndPushTest {
    private fun vipScreen(): VipPurchaseActivity {
        val screen = Robolectric.buildActivity(VipPurchaseActivity::class.java).setup().get()
        // The screen counts as ready once the first product shows the store price "$2.99".
        waitFor("products with store prices", screen = screen) {
            screen.viewModel?.productsLiveData?.value?.firstOrNull()?.displayPrice == "$2.99"
        }
        return screen
    }

    @Test
    fun productsShowTheStorePricesAndBuyingEndsUnpaid() {
        freshDevice()
        val screen = vipScreen()
        val products = screen.viewModel!!.productsLiveData.value!!
        // The products arrive in the order month, quarter, year, and the first one is preselected.
        assertEquals(listOf("vip_month", "vip_quarter", "vip_year"), products.map { it.key })
        assertTrue(products.first().isChoose)
        // The pause lets the screen settle before the buy tap starts sign-in.
        Thread.sleep(600)
        signIn(screen, "ann@mail.example") { screen.binding.buyLayout.performClick() }
        // After sign-in the second tap buys; it starts no activity for result, and the store's
        // answer ends as FAILED.
        screen.binding.buyLayout.performClick()
        assertEquals(null, shadowOf(screen).peekNextStartedActivityForResult())
        waitFor("store answer", 20000, screen) { screen.viewModel!!.buyStatusLiveData.value != null }
        assertEquals(purchase.PurchaseStatus.FAILED, screen.viewModel!!.buyStatusLiveData.value)
        assertFalse(screen.isFinishing)
        // An unpaid purchase sends nothing to the server's verification.
        assertTrue(server.verifyRequests.isEmpty())
    }

    @Test
    fun restoreAndAnUnknownRedeemCodeAfterSigningIn() {
        freshDevice()
        val screen = vipScreen()
        screen.binding.tipsText.clickLink(screen.getString(R.string.vip_btn_restore))
        // The restore link works before sign-in and ends with the success toast.
        waitFor("restore answered", 20000, screen) { TestBackend.latestToast() == screen.getString(R.string.vip_restore_toast_success) }
        // The exchange link needs an account, so it opens sign-in first; after sign-in the
        // exchange dialog is awaited.
        signIn(screen, "ann@mail.example") { screen.binding.agreementText.clickLink(screen.getString(R.string.vip_agreement_exchange)) }
        val dialog = screen.dialog<ExchangeVipDialog>()
        dialog.binding.codeEdit.setText("NOSUCHCODE")
        dialog.binding.confirmText.performClick()
        waitFor("refusal shown", 20000, screen) { TestBackend.latestToast() == "This code is not valid" }
        // The server saw exactly the one code typed in.
        assertEquals(listOf("NOSUCHCODE"), server.exchangeRequests)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun purchaseReportedByTheStoreIsVerifiedAndStartsTheSync() {
        freshDevice()
        val screen = vipScreen()
        // The subscription list is cleared so that vip_year appearing later can only come from
        // this purchase's sync.
        SetHolder.mSubList.clear()
        // The arguments are the order id, the purchase JSON and the store token, as if the store
        // reported a new purchase.
        BillingManager.reportPurchase("order-1", "{\"orderId\":\"order-1\"}", "store-token-1")
        waitFor("verification sent", 20000, screen) { server.verifyRequests.isNotEmpty() }
        val request = server.verifyRequests.first()
        // The verification request carries the store token as googlePayToken and the JSON
        // unchanged as jsonStr.
        assertEquals("store-token-1", request.get("googlePayToken").asString)
        assertEquals("{\"orderId\":\"order-1\"}", request.get("jsonStr").asString)
        waitFor("products synced", screen = screen) { SetHolder.mSubList.contains("vip_year") }
        // the backend replacement refuses the verification: after its retries the screen says so,
        // and nothing of this purchase is left running into the next test
        waitFor("refusal shown", 20000, screen) {
            TestBackend.latestToast() == screen.getString(R.string.vip_buy_toast_error_text)
        }
        // After the refusal toast, the buy status left in the view model is FAIL.
        assertEquals(BuyStatus.FAIL, screen.viewModel!!.buyStatusLiveData.value)
    }

    @Test
    fun watchingAFullRoundOfAdsGrantsVipDays() {
        freshDevice()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity shows the watch-ad dialog by itself at start, so it is looked up rather
        // than opened.
        val dialog = main.supportFragmentManager.fragments.first { it is WatchAdTipsDialog } as WatchAdTipsDialog
        // The dialog is ready once it is added and shows as many slots as the server's round has
        // ads.
        waitFor("watch progress", screen = main) { dialog.isAdded && dialog.totalSlots == server.adsPerRound }
        Thread.sleep(600)
        // the first tap asks to sign in, then watches the first ad
        signIn(main, "ann@mail.example") { dialog.binding.tvConfirmBtn.performClick() }
        val user = CommonRepository.userInfo!!
        // The sign-in tap already watched the first ad, so the button is tapped again only from
        // the second pass on. With adsPerRound n, there are n - 1 more taps.
        repeat(server.adsPerRound) { watched ->
            if (watched > 0) {
                Thread.sleep(600)
                dialog.binding.tvConfirmBtn.performClick()
            }
            waitFor("ad ${watched + 1} recorded", 30000, main) { dialog.watchedCount == watched + 1 }
            // After each ad the server's total must match the dialog's count.
            assertEquals(watched + 1, server.user(user.id!!)!!.adWatchTotal)
        }
        // A completed round grants the server's vipDaysPerRound days and shows the success toast.
        assertEquals(server.vipDaysPerRound, server.user(user.id!!)!!.vipDays)
        assertEquals(main.getString(R.string.dialog_watch_ad_tips_toast_success), TestBackend.latestToast())
    }

    @Test
    fun pushMessageShowsTheReminderAndANewTokenReachesTheBackend() {
        val user = freshDevice()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The data map carries a title, a date and a day count, as a reminder push would.
        service.onMessageReceived(RemoteMessage("sender", mutableMapOf("title" to "Exam", "time" to "2027-01-10", "daysNumber" to "25")))
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // No screen is passed, so waitFor only runs the main looper.
        waitFor("notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        // Exactly one notification is posted, on the reminder channel.
        assertEquals("firebase_notification_reminder_channel", shadowOf(manager).allNotifications.single().channelId)
        service.onNewToken("push-token-1")
        waitFor("token stored") { server.user(user.id!!)!!.googlePushToken == "push-token-1" }
        // The new token is stored both on the server's user and in AppRepository.
        assertEquals("push-token-1", AppRepository.googlePushToken)
        // the device's own token goes to the backend's push-token call, also when messaging
        // answers after the coroutine that asked for it has ended
        shadowOf(Looper.getMainLooper()).idle()
        // The looper is emptied first, and then one task runs between short sleeps. The messaging
        // answer, which arrives on another thread, can then post to the main looper after the call
        // returns, before the wait for the posted token.
        AppRepository.toPostPushToken()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).runOneTask()
        Thread.sleep(300)
        waitFor("device token posted") { server.pushTokens.isNotEmpty() }
    }
}
