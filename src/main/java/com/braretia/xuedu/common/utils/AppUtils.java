/*
 * Keeps the application context in a static field for helpers that take no Context. It reads the
 * app's version name and code from the package manager, giving "" or 0 when the package cannot be
 * found.
 */
package com.braretia.xuedu.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App-wide context and version info. The Application calls init once; helpers called without a
 * Context take it from here.
 */
public class AppUtils {

    private static Context sContext;

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so the static field never
        // keeps an activity alive.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Needs init to have run first, because sContext stays null until then.
            return sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
