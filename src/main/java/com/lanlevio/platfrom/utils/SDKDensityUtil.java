/*
 * Converts dp to whole pixels using the screen density.
 */
package com.lanlevio.platfrom.utils;

import android.content.Context;

/**
 * dp 转 px
 */
public class SDKDensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
