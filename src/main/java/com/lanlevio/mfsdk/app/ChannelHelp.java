/*
 * Reads two splash flags from the SDK settings. Each flag is on only when its value is exactly
 * "true", so a missing key, "TRUE" or "1" all read as off.
 */
package com.lanlevio.mfsdk.app;

import android.content.Context;

import com.lanlevio.platfrom.core.YZXSDK;

/**
 * 启动页规则，读取 yzx_config.properties: YZX_SKIP_SPLASH 不显示闪屏，YZX_CHANNEL_SPLASH 由渠道显示闪屏
 */
public class ChannelHelp {

    public static boolean isSpkiSpl(Context context) {
        return "true".equals(YZXSDK.getInstance().getSDKParams(context).getString("YZX_SKIP_SPLASH"));
    }

    public static boolean isChannelStart(Context context) {
        return "true".equals(YZXSDK.getInstance().getSDKParams(context).getString("YZX_CHANNEL_SPLASH"));
    }
}
