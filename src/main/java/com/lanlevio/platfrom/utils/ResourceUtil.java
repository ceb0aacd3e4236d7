/*
 * Resolves resource ids by name at runtime in the caller's package instead of through compiled R
 * constants.
 */
package com.lanlevio.platfrom.utils;

import android.content.Context;

/**
 * 按名称取资源 id；找不到时为 0
 */
public class ResourceUtil {

    public static int getResId(Context context, String name, String type) {
        // For example, name "splash_dialog" with type "layout" is looked up in the app's own
        // package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getResId(context, name, "layout");
    }

    public static int getDrawableId(Context context, String name) {
        return getResId(context, name, "drawable");
    }
}
