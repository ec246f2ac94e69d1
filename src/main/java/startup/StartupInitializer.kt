package startup

import android.app.Application
import com.garnoza.ad.util.AdConfig
import com.garnoza.ad.util.InterAdUtil
import com.garnoza.ad.util.SplashAdUtil
import com.garnoza.ad.util.NativeAdUtil
import com.garnoza.ad.util.RewardedAdUtil

/**
 * Starts the app's ad utilities once, from Application.onCreate in the main process.
 */
object StartupInitializer {
    fun init(app: Application) {
        AdConfig.init()
        SplashAdUtil.init()
        InterAdUtil.initialize()
        RewardedAdUtil.init()
        NativeAdUtil.initialize()
    }
}
