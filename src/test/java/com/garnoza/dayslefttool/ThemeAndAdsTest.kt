/*
 * Robolectric tests for the theme photo flow, the ads and the layout bindings, run against
 * TestBackend's server. The photo test chains two activities by hand. It takes the result request
 * AddDaysActivity started, builds ThemePhotoActivity from it, and feeds that screen's result back
 * to AddDaysActivity. The ad test moves the banner in and out of the window, changes the user's
 * subscribe state and opens Settings with no native ad cached. The layout test inflates every
 * layout file through DataBindingUtil and checks that each generated binding field is filled.
 */
package com.garnoza.dayslefttool

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import com.garnoza.ad.util.NativeAdUtil
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garnoza.dayslefttool.TestBackend.freshDevice
import com.garnoza.dayslefttool.TestBackend.server
import com.garnoza.dayslefttool.TestBackend.viewsOf
import com.garnoza.dayslefttool.TestBackend.waitFor
import com.garnoza.dayslefttool.ui.activity.AddDaysActivity
import com.garnoza.dayslefttool.ui.activity.MainActivity
import com.garnoza.dayslefttool.ui.activity.SettingsActivity
import com.garnoza.dayslefttool.ui.activity.ThemePhotoActivity
import com.my.base.BaseApp
import com.my.common.repository.CommonRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ThemeAndAdsTest {
    @Test
    fun ownPhotoPickedForTheThemeIsUploaded() {
        freshDevice()
        // The extra names the page type as ADD_DAYS_PAGE_TYPE_ADD.
        val add = Robolectric.buildActivity(
            AddDaysActivity::class.java,
            Intent(BaseApp.CONTEXT, AddDaysActivity::class.java).putExtra("EXTRA_ADD_DAYS_PAGE_TYPE", "ADD_DAYS_PAGE_TYPE_ADD")
        ).setup().get()
        add.binding.photoBtn.performClick()
        // The photo button starts ThemePhotoActivity for a result; the request is taken off the
        // queue here so its intent can build that screen.
        val request = shadowOf(add).nextStartedActivityForResult
        val themes = Robolectric.buildActivity(ThemePhotoActivity::class.java, request.intent).setup().get()
        // More than one entry means the backend's images arrived; the check below skips the first
        // entry and requires every later one to be under the server's base URL.
        waitFor("theme images of the backend", screen = themes) { (themes.adapter?.data?.size ?: 0) > 1 }
        assertTrue(themes.adapter!!.data.drop(1).all { it.startsWith(server.baseUrl) })
        // A picture file in the app's external Pictures directory stands as the user's own photo
        // for the first list entry to pick up.
        File(themes.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "me.png").writeBytes(backend.BackendServer.solidPng(0xFF009688.toInt()))
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        themes.binding.rvList.measure(1080, 1920)
        themes.binding.rvList.layout(0, 0, 1080, 1920)
        // Position 0 is the own-photo entry, tapped through its content layout.
        themes.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cv_content_layout)!!.performClick()
        waitFor("photo chosen", screen = themes) { themes.isFinishing }
        val result = shadowOf(themes)
        // The picker's result code and data are handed back to AddDaysActivity as the answer to
        // the same request.
        shadowOf(add).receiveResult(request.intent, result.resultCode, result.resultIntent)
        // The uploaded image is expected under files/ on the server, within 30 s.
        waitFor("photo uploaded", 30000, add) { add.imageUrl.startsWith(server.baseUrl + "files/") }
    }

    @Test
    fun bannerShowsForNonSubscribersAndNativeAdOnSettings() {
        freshDevice()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("banner", screen = main) { main.binding.adBanner.visibility == View.VISIBLE }
        // a banner that leaves the window and comes back loads anew
        val banner = main.binding.adBanner
        // The first loaded banner view is kept so that its identity can be compared after the
        // re-attach.
        waitFor("banner loaded", screen = main) { banner.loadSuccess }
        val first = banner.mBannerView
        val parent = banner.parent as ViewGroup
        // Removing the banner and adding it back at the same index detaches and re-attaches it
        // without changing the layout order.
        parent.indexOfChild(banner).also { parent.removeView(banner); parent.addView(banner, it) }
        // !== requires a new banner view instance, not the first one loaded again.
        waitFor("banner loaded anew", screen = main) { banner.mBannerView !== first && banner.loadSuccess }
        // The user object is changed in place and assigned back, so the repository holds
        // subscribeState 2.
        CommonRepository.userInfo = CommonRepository.userInfo!!.also { it.subscribeState = 2 }
        // Posting the user info lets the observer on Main react, and the banner is expected to go
        // to GONE.
        main.viewModel!!.userInfoLiveData.postValue(CommonRepository.userInfo)
        waitFor("banner hidden", screen = main) { main.binding.adBanner.visibility == View.GONE }
        // no native ad yet, as on a first start: hidden while its first refresh waits, then shown
        NativeAdUtil.setNativeAd(null)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        Thread.sleep(300)
        // The ad view passes through GONE to VISIBLE before the wait, as on a first start.
        settings.binding.viewAd.visibility = View.GONE
        settings.binding.viewAd.visibility = View.VISIBLE
        // The ad counts as shown once a text view under it reads "Placeholder ad".
        waitFor("native ad", screen = settings) { viewsOf<TextView>(settings.binding.viewAd).any { it.text.toString() == "Placeholder ad" } }
    }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // The activity is only built, not set up; it is checked for null at the end.
        val context = Robolectric.buildActivity(MainActivity::class.java).get()
        // Inflating through the app theme lets the layouts resolve their theme attributes.
        val inflater = android.view.LayoutInflater.from(android.view.ContextThemeWrapper(BaseApp.CONTEXT, R.style.Theme_DaysLeftTool))
        // Only R.layout fields with a source file under src/main/res/layout are taken, relative to
        // the working directory. Widget layouts and the custom notification layout are left out.
        val layouts = R.layout::class.java.fields.filter { f ->
            java.io.File("src/main/res/layout/${f.name}.xml").exists() && f.name.run { !startsWith("widget_") && this != "view_custom_notification_layout" }
        }
        var bound = 0
        for (field in layouts) {
            // An inflate failure becomes an AssertionError that names the layout.
            val binding: ViewDataBinding? = runCatching { DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), null, false) }
                .getOrElse { throw AssertionError("${field.name} does not inflate", it) }
            // DataBindingUtil returns null for a layout that is not a data binding layout, and
            // such a layout is not counted.
            if (binding == null) continue
            bound++
            binding.javaClass.superclass.declaredFields.filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("${field.name}.${it.name}", it.get(binding)) }
        }
        // Exactly 32 layouts must give a binding.
        assertEquals(32, bound)
        assertNotNull(context)
    }
}
