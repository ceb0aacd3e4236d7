package com.lanlevio.platfrom.crash;

import android.app.ActivityManager;

/**
 * 应用前后台状态
 */
public class AppLifecycleHandler {

    /**
     * True when no activity of this process is in the foreground.
     */
    public static boolean isApplicationInBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
