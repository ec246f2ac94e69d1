/*
 * Resolves ARouter paths in one of two ways. It can build an explicit Intent for the caller to
 * start, or it can let ARouter navigate directly, and either way it can carry an optional Bundle.
 */
package router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

object RouterNavigator {


    fun createIntent(context: Context, path: String, extra: Bundle? = null): Intent? {
        val postcard: Postcard = ARouter.getInstance().build(path)
        // Fills in the postcard's route data, including the destination class that the Intent is
        // built from below.
        LogisticsCenter.completion(postcard)
        val destination: Class<*> = postcard.destination
        val intent = Intent(context, destination)
        if (extra != null) {
            intent.putExtras(extra)
        }


        return intent
    }

    fun navigate(path: String, bundle: Bundle? = null): Any? {
        var postcard = ARouter.getInstance().build(path)
        if (bundle != null) {
            postcard = postcard.with(bundle)
        }
        // Whatever navigation() returns is passed back unchanged.
        return postcard.navigation()
    }

}
