package com.rsa.digitalguru.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import java.util.Locale;

public final class Utils {

    private Utils() {

    }

    /**
     * Divides by 1048576, so 1572864 bytes is shown as "1.50Mb". Locale.ENGLISH keeps the decimal
     * point a dot.
     */
    private static String getBytesToMBString(long bytes) {
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    /**
     * On API 24 and above this is the app's external cache directory, which the system may clear.
     * getExternalCacheDir can return null when storage is unavailable, which would throw here.
     */
    public static String getRootDirPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getExternalCacheDir().getAbsolutePath();
        } else {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }

    /**
     * The state of the device's network of the given ConnectivityManager type, or null when the
     * device has none of that type, as a Wi-Fi-only device has no mobile network.
     */
    public static NetworkInfo.State networkState(ConnectivityManager manager, int type) {
        NetworkInfo info = manager.getNetworkInfo(type);
        return info == null ? null : info.getState();
    }


}
