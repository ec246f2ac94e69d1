/*
 * Runs the app's first-start path end to end under Robolectric and records what a user would see.
 * It clears the agreement flag and the user so the policy screen appears. It resolves the launcher
 * activity from the manifest through the package manager rather than naming a class, and builds
 * each screen from the intent the previous one started. Between steps waitFor runs the main
 * looper. snap draws the activity window, plus any DialogFragment windows centred on top, into one
 * bitmap. It writes that bitmap as a PNG next to a text file of the visible texts.
 */
package com.garnoza.dayslefttool

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.garnoza.dayslefttool.TestBackend.viewsOf
import com.garnoza.dayslefttool.ui.activity.MainActivity
import com.my.common.repository.CommonRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): `mvn -q test -Dtest=StartRun`. Not a test (surefire's default run
 * leaves it out): it starts the backend replacement from stubs/, starts the manifest's launcher
 * activity with the real App as a phone would on its first start, walks policy -> Start -> loading
 * -> Main, and leaves a PNG and the texts of each screen it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartRun {
    /**
     * The path is relative to the working directory, and the directory is created when the test
     * instance is built.
     */
    private val out = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("backend replacement at ${TestBackend.server.baseUrl}")
        // With no agreement and no user the app must start as on a new phone, so the policy layout
        // is what it shows first.
        CommonRepository.isAgreeProtocol = false
        CommonRepository.userInfo = null
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the run unless exactly one activity answers the launcher intent.
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val launcherClass = Class.forName(info.name) as Class<FragmentActivity>
        // The launcher intent gets an explicit class name so Robolectric builds the same activity
        // a launcher would start.
        val welcome = Robolectric.buildActivity(launcherClass, launcher.setClassName(app, info.name)).setup().get()
        TestBackend.waitFor("policy", screen = welcome) { welcome.findViewById<View>(R.id.cl_start_layout)!!.isShown }
        snap(welcome, "1-welcome-policy")

        welcome.findViewById<View>(R.id.tv_start_btn)!!.performClick()
        // Idling the looper lets the work posted by the Start tap run, so the second snapshot
        // shows the loading state.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        snap(welcome, "2-welcome-loading")

        // peekNextStartedActivity only looks; the intent is taken off the queue on the next line.
        TestBackend.waitFor("Main", 20000, welcome) { shadowOf(welcome).peekNextStartedActivity() != null }
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        @Suppress("UNCHECKED_CAST")
        val mainClass = Class.forName(next.component!!.className) as Class<FragmentActivity>
        val main = Robolectric.buildActivity(mainClass, next).setup().get()
        // The condition only turns true 2000 ms after this point, so waitFor keeps running the
        // looper and dialog animations for about two seconds.
        val settled = System.currentTimeMillis() + 2000
        TestBackend.waitFor("Main loaded", screen = main) {
            System.currentTimeMillis() > settled
        }
        snap(main, "3-main", withDialogs = false)
        // The same Main screen is captured twice: first without its dialogs, then with them drawn
        // on top.
        snap(main, "4-main-with-its-dialogs")
        // Reaching Main must leave a user with a token in the repository.
        assertNotNull(CommonRepository.userInfo?.token)
        println("screens written to ${out.absolutePath}")
    }

    /** The activity's window (with its open dialogs on top), and the texts shown, under target/screens/. */
    private fun snap(activity: Activity, name: String, withDialogs: Boolean = true) {
        val decor = activity.window.decorView
        // With qualifiers w360dp-h740dp-xhdpi (density 2) the decor view is 720 by 1480 px, and
        // the bitmap takes that size.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        // The white fill shows through wherever the window draws nothing, so transparent areas do
        // not come out black.
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        decor.draw(canvas)
        val texts = visibleTexts(decor).toMutableList()
        // Only DialogFragments held directly by the activity's fragment manager are drawn; dialogs
        // in child fragment managers are not.
        if (withDialogs) (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach { dialog ->
            val view = dialog.dialog?.window?.decorView ?: return@forEach
            canvas.save()
            // The dialog is centred: a 600 px wide dialog on the 720 px decor is shifted by (720 -
            // 600) / 2 = 60 px.
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
            texts += visibleTexts(view)
        }
        // The quality argument has no effect for PNG, which is lossless.
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The text file holds one text per line and ends with a newline.
        File(out, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("$name: ${texts.joinToString(" | ")}")
    }

    /**
     * isShown is true only when the view and all its ancestors are visible and attached, so texts
     * of hidden parents are left out.
     */
    private fun visibleTexts(view: View): List<String> =
        viewsOf<TextView>(view).filter { it.isShown && !it.text.isNullOrBlank() }.map { it.text.toString() }
}
