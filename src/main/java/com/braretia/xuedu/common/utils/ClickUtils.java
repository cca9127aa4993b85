package com.braretia.xuedu.common.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(MIN_CLICK_DELAY_TIME);
    }

    /**
     * True when the previous accepted click was less than delay ms ago; a fast click does not
     * restart the interval.
     */
    public static boolean isFastClick(int delay) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < delay) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
