// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.util): the device SDK level and a user-agent string.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /** "applicationName/appVersion (Android release)", with "?" when the version cannot be read. */
    public static String getUserAgent(Context context, String applicationName) {
        String version;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            version = null;
        }
        if (version == null) {
            version = "?";
        }
        // ExoPlayer writes "(Linux;Android release)" and appends its library version; this stub
        // does neither.
        return applicationName + "/" + version + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
