/*
 * A thin wrapper over ResourceUtil that adds a shortcut for view ids.
 */
package com.lanlevio.platfrom.utils;

import android.content.Context;

/**
 * 按名称取资源 id；找不到时为 0
 */
public class SDKRes {

    public static int getResId(Context context, String name, String type) {
        return ResourceUtil.getResId(context, name, type);
    }

    public static int getId(Context context, String name) {
        // For names declared with @+id, for example "splash_tip".
        return getResId(context, name, "id");
    }
}
