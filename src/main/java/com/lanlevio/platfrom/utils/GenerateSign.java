/*
 * Produces the request signature as lowercase MD5 hex, reading the game key from the SDK
 * parameters again on every call.
 */
package com.lanlevio.platfrom.utils;

import android.content.Context;

import com.lanlevio.platfrom.core.YZXSDK;

/**
 * 公共参数签名: md5(gameid + channelid + uuid + ts + YZX_GAME_KEY)
 */
public class GenerateSign {

    public static String getSign(Context context, long timeStamp, String uuid, String channelId, String gameId) {
        // The timestamp is joined as its decimal digits, so 1700 adds "1700"; changing the
        // argument order changes the hash.
        String key = YZXSDK.getInstance().getSDKParams(context).getString("YZX_GAME_KEY");
        return MD5.getStringMD5String(gameId + channelId + uuid + timeStamp + key);
    }
}
