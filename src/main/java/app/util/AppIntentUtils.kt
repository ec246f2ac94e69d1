package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils

import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission

import com.blankj.utilcode.util.UriUtils

import java.io.File

object AppIntentUtils {
    /**
     * 判断是否忽略电池优化
     */
    fun isIgnoringBatteryOptimization(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    fun openFile(context: Context, path: String, mimeType: String): Boolean {
        return openFileWithFallback(
            context,
            path,
            if (TextUtils.isEmpty(mimeType)) "*/*" else mimeType
        )
    }

    @SuppressLint("BatteryLife")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @RequiresPermission(android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
    fun requestIgnoreBatteryOptimization(activity: Activity, requestCode: Int) {
        try {
            @SuppressLint("BatteryLife") val intent = Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            )
            // The settings screen targets one app through a package: URI. The result arrives in
            // the activity's onActivityResult under requestCode, and any exception thrown while
            // launching is caught and dropped.
            intent.data = Uri.parse("package:" + activity.packageName)
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
        }
    }

    fun openFileWithFallback(
        context: Context,
        path: String,
        mimeType: String
    ): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            var uri: Uri?
            uri = if (path.startsWith("/")) {
                UriUtils.file2Uri(File(path))
            } else {
                Uri.parse(path)
            }
            intent.setDataAndType(uri, mimeType)
            // NEW_TASK lets a non-activity context start the viewer. The read-grant flag lets the
            // receiving app read a content URI that it holds no permission for.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            // If the specific type is not supported and it's not the generic type, try the generic one
            if (!TextUtils.isEmpty(mimeType) && mimeType != "*/*") {
                return openFileWithFallback(context, path, "*/*")
            }
            // Handle the exception, the specified app or the generic app not found
            return false
        }
    }
}
