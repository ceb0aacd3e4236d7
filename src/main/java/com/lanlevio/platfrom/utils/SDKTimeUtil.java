/*
 * Converts a Date to epoch milliseconds; a null date throws NullPointerException.
 */
package com.lanlevio.platfrom.utils;

import java.util.Date;

/**
 * 时间工具
 */
public class SDKTimeUtil {

    public static long date2Millis(Date date) {
        return date.getTime();
    }
}
