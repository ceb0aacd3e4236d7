/*
 * Wraps android.util.Log and System.out so that each call writes only while isDebug is true. Most
 * methods use the fixed TAG, and one d overload takes a caller tag.
 */
package com.lanlevio.platfrom.log;

import android.util.Log;

/**
 * 打印类
 */
public class YZXSDKLogger {

    /**
     * Public and static, so any caller can switch all output on or off at runtime; it starts on.
     */
    public static boolean isDebug = true;

    private static final String TAG = "YZX_1.1.0";

    public static void d(String text) {
        if (isDebug) {
            Log.d(TAG, "" + text);
        }
    }


    /**
     * Same gate as d(String), but the caller picks the log tag.
     */
    public static void d(String tag,String text) {
        if (isDebug) {
            Log.d(tag, "" + text);
        }
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, "" + msg);
    }

    public static void i(String text) {
        if (isDebug)
            Log.i(TAG, "" + text);
    }

    public static void println(String text) {
        if (isDebug)
            System.out.println(text);
    }

    public static void w(String msg) {
        if (isDebug) {
            Log.w(TAG, "" + msg);
        }
    }


}
