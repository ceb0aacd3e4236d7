package com.lanlevio.platfrom.utils;

/**
 * 防止重复点击
 */
public class CheckDoubleClick {

    private static final long INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * True when the previous click was less than a second ago.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
