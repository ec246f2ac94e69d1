/*
 * Gathers device facts through static calls: screen diagonal, installed non-system packages, RAM,
 * storage sizes in bytes, build names, the developer-options flag and boot time. Storage figures
 * come from StatFs. The internal side is the partition holding Environment's root directory. The
 * external side counts only when mounted, and the total, available and used helpers add the two
 * sides together. Total memory is parsed from /proc/meminfo, free memory comes from
 * ActivityManager, and used memory subtracts one from the other. Methods without an Activity
 * parameter read their Context from BaseApp.Companion.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

import com.my.base.BaseApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class DeviceInfo {

    /**
     * Converts each pixel dimension to inches by dividing by that axis's dpi, then takes the
     * hypotenuse; for example 1080 x 2400 px at 400 dpi on both axes gives 2.7 and 6.0 inches,
     * about 6.58 inches diagonal.
     */
    public static double screenDiagonalInches(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        double x = 0;
        double y = 0;
        Point point = new Point();
        // From API 30 the real size of the activity's display is used; the older getSize path may
        // leave out system decoration areas, giving a smaller diagonal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = activity.getDisplay();
            display.getRealSize(point);
        } else {
            activity.getWindowManager().getDefaultDisplay().getSize(point);
        }
        x = point.x / dm.xdpi;
        y = point.y / dm.ydpi;
        return Math.sqrt(y * y + x * x);
    }

    /**
     * Keeps every installed package whose FLAG_SYSTEM bit is clear, in PackageManager's order;
     * flags 0 requests no extra package details.
     */
    public static List<PackageInfo> getUserPackages() {
        List<PackageInfo> packageList = new ArrayList<PackageInfo>();
        PackageManager packageManager = BaseApp.Companion.getCONTEXT().getPackageManager();
        List<PackageInfo> packageInfoList = packageManager
                .getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            if (isSystemApp(packageInfo)) {
                continue;
            }
            packageList.add(packageInfo);
        }
        return packageList;
    }

    /**
     * Free RAM in bytes as reported by ActivityManager.
     */
    public static long getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) BaseApp.Companion.getCONTEXT().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        return memoryInfo.availMem;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getProductName() {
        return Build.PRODUCT;
    }

    /**
     * Available bytes on the root-directory partition plus mounted external storage; the external
     * part is 0 when not mounted.
     */
    public static Long getTotalAvailableStorage() {
        return getInternalAvailableStorage() + getExternalAvailableStorage();
    }

    /**
     * Each external storage method returns 0 unless the state is exactly MEDIA_MOUNTED, so
     * read-only media counts as nothing.
     */
    public static Long getExternalAvailableStorage() {
        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(sdcardDir.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            // Block count times block size gives bytes; available blocks are those free and usable
            // by apps, leaving out reserved ones.
            return availableBlocks * blockSize;
        }
        return 0L;
    }

    public static Long getExternalTotalStorage() {
        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(sdcardDir.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return totalBlocks * blockSize;
        }
        return 0L;
    }

    public static Long getExternalUsedStorage() {
        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(sdcardDir.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            // Used is total minus available, so blocks reserved from apps count as used.
            return totalBlocks * blockSize - availableBlocks * blockSize;
        }
        return 0L;
    }

    /**
     * Internal figures come from the partition holding Environment.getRootDirectory(), the system
     * partition.
     */
    public static Long getInternalAvailableStorage() {
        File root = Environment.getRootDirectory();
        StatFs sf = new StatFs(root.getPath());
        long blockSize = sf.getBlockSizeLong();
        long totalBlocks = sf.getBlockCountLong();
        long availableBlocks = sf.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    public static boolean isDevelopmentSettingsEnabled(Activity activity) {
        // Reads the developer-options flag with a default of 0 when absent; any nonzero value
        // counts as enabled.
        return Settings.Secure.getInt(activity.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isSystemApp(final PackageInfo packageInfo) {
        // Masks the application flags with FLAG_SYSTEM; any nonzero result marks a system package.
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
    }
    public static String getModel() {
        return Build.MODEL;
    }

    public static Long getBootTimeMillis() {
        // Wall-clock now minus time since boot including deep sleep; 1,000,000 ms minus 400,000 ms
        // elapsed gives 600,000 ms, and the value shifts if the system clock is changed.
        return System.currentTimeMillis() - getElapsedRealtime();
    }


    public static Long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static Long getInternalTotalStorage() {
        File root = Environment.getRootDirectory();
        StatFs sf = new StatFs(root.getPath());
        long blockSize = sf.getBlockSizeLong();
        long totalBlocks = sf.getBlockCountLong();
        long availableBlocks = sf.getAvailableBlocksLong();
        return totalBlocks * blockSize;
    }

    public static Long getInternalUsedStorage() {
        File root = Environment.getRootDirectory();
        StatFs sf = new StatFs(root.getPath());
        long blockSize = sf.getBlockSizeLong();
        long totalBlocks = sf.getBlockCountLong();
        long availableBlocks = sf.getAvailableBlocksLong();
        return totalBlocks * blockSize - availableBlocks * blockSize;
    }

    /**
     * Reads the first line of /proc/meminfo, expected as a label followed by a kilobyte count, and
     * converts it to bytes; 3,000,000 kB becomes 3,072,000,000.
     */
    public static long getTotalMemory() {
        long initial_memory = 0;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            // Splitting on runs of whitespace puts the number at index 1; a missing line, other
            // layout or unparsable value lands in the catch and leaves the total at 0.
            initial_memory = Integer.valueOf(localBufferedReader.readLine().split("\\s+")[1]);
            localBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initial_memory is a long, so the multiplication by 1024 is done in long arithmetic.
        return initial_memory * 1024;
    }

    public static Long getTotalStorage() {
        return getInternalTotalStorage() + getExternalTotalStorage();
    }

    public static Long getUsedMemory() {
        // If reading /proc/meminfo fails the total is 0, so this result is negative.
        return getTotalMemory() - getAvailableMemory();
    }

    public static Long getUsedStorage() {
        // Sum of used bytes on the internal and external partitions.
        return getInternalUsedStorage() + getExternalUsedStorage();
    }
}
