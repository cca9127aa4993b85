/*
 * Formats a millisecond timestamp as a calendar date, and a count of seconds as hours, minutes and
 * seconds.
 */
package com.braretia.xuedu.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 格式化为 yyyy-MM-dd
     */
    public static String formatDate(long millis) {
        // The date is computed in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 秒数格式化为 HH:mm:ss, e.g. 3725 gives "01:02:05".
     */
    public static String formatElapsed(int seconds) {
        // Hours are not wrapped at 24. For example, 90000 gives "25:00:00", since 90000 / 3600 =
        // 25 and 90000 % 3600 = 0.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
