package ue

import android.app.Activity
import android.util.Log
import java.lang.ref.WeakReference

/**
 * Reports the revenue of each shown ad, tagged with the screen it was shown over.
 */
object AdRevenueReporter {
    private const val TAG = "AdRevenueReporter"
    private var screen: WeakReference<Activity>? = null

    var totalRevenue: Double = 0.0
        private set

    fun attach(activity: Activity) {
        screen = WeakReference(activity)
    }

    fun report(adType: String, adPlatform: String, revenue: Double?, currency: String?) {
        totalRevenue += revenue ?: 0.0
        Log.i(TAG, "$adType on ${screen?.get()?.javaClass?.simpleName}: $revenue $currency ($adPlatform)")
    }
}
