package com.garnoza.dayslefttool

import android.os.Looper
import android.view.View
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.firebase.ui.auth.EmailSignInActivity
import com.google.firebase.auth.FirebaseAuth
import backend.BackendServer
import bean.UserInfoBean
import com.garnoza.dayslefttool.model.AppRepository
import com.my.common.repository.CommonRepository
import kotlinx.coroutines.runBlocking
import network.Result
import network.RetrofitHelper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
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
        CommonRepository.skipForegroundAd = false
        CommonRepository.userInfo = null
        AppRepository.isShowExpired = false
        AppRepository.setDatabase(null)
        // The main looper is reset between tests, so an ad load still in flight when a test ends
        // never finishes; each test starts with new ad instances.
        com.garnoza.ad.util.RewardedAdUtil.setRewardedAd(null)
        com.garnoza.ad.util.SplashAdUtil.setSplashAd(null)
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
        val result = runBlocking { AppRepository.fetchUserInfo() }
        assertTrue(result is Result.Success && result.data.isSuccess())
        return CommonRepository.userInfo!!
    }

    /**
     * Runs the main looper until condition holds (background work is real threads). Robolectric
     * does not report the views of dialog windows as visible, so the Lottie animations of the
     * screen's dialogs are told they are.
     */
    fun waitFor(what: String, timeoutMs: Long = 15000, screen: FragmentActivity? = null, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            screen?.let { showDialogAnimations(it.supportFragmentManager) }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Signs in by e-mail as a user would: tap opens the sign-in screen from screen, the e-mail is
     * entered there, and its result comes back to screen, which signs in on the backend.
     */
    fun signIn(screen: FragmentActivity, email: String, tap: () -> Unit) {
        FirebaseAuth.getInstance().signOut()
        tap()
        waitFor("sign-in screen", screen = screen) { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val request = shadowOf(screen).nextStartedActivityForResult
        val signInScreen = Robolectric.buildActivity(EmailSignInActivity::class.java, request.intent).setup().get()
        signInScreen.emailInput.setText(email)
        signInScreen.signInButton.performClick()
        val result = shadowOf(signInScreen)
        shadowOf(screen).receiveResult(request.intent, result.resultCode, result.resultIntent)
        waitFor("signed in on the backend", 30000, screen) { CommonRepository.userInfo?.loginType == 2 && CommonRepository.isLogin() }
        Thread.sleep(600)
    }

    /** The dialog of type T once the screen shows it. */
    inline fun <reified T : Fragment> FragmentActivity.dialog(): T {
        waitFor("dialog ${T::class.simpleName}", screen = this) { supportFragmentManager.fragments.any { it is T && it.isAdded } }
        return supportFragmentManager.fragments.first { it is T } as T
    }

    /** Taps the link label in a text, as a finger on its span would. */
    fun TextView.clickLink(label: String) {
        val text = text as Spanned
        val start = text.toString().indexOf(label)
        text.getSpans(start, start + label.length, ClickableSpan::class.java).first().onClick(this)
    }

    /** The text of the latest toast, also when it has its own view (ToastUtils). */
    fun latestToast(): String? {
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
            ?: toast.view?.let { viewsOf<android.widget.TextView>(it) }?.joinToString { it.text }
    }

    /** The views of type T in the tree under view, view itself included. */
    inline fun <reified T : View> viewsOf(view: View): List<T> = viewsOf(view, T::class.java)

    fun <T : View> viewsOf(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { viewsOf(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun showDialogAnimations(manager: FragmentManager) {
        manager.fragments.forEach { fragment ->
            if (fragment is DialogFragment) {
                fragment.view?.let { viewsOf<LottieAnimationView>(it) }?.forEach { it.drawable?.setVisible(true, false) }
            }
            if (fragment.isAdded) showDialogAnimations(fragment.childFragmentManager)
        }
    }
}
