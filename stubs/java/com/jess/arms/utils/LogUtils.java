// Stand-in for MVPArms: debug log lines.
package com.jess.arms.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "MVPArms";

    private LogUtils() {
    }

    public static void debugInfo(String msg) {
        debugInfo(TAG, msg);
    }

    public static void debugInfo(String tag, String msg) {
        // Always logs, even empty text; MVPArms skips empty messages and can switch logging off.
        Log.d(tag, String.valueOf(msg));
    }
}
