/*
 * Builds the common parameter map sent with requests: package name, device identifiers, screen
 * size, OS and IP details, channel and game ids, SDK and app versions, a millisecond timestamp and
 * a signature over the timestamp, device uuid, channel id and game id. getParameterMap uses the
 * PhoneUtil singleton that the constructor stores, so it needs an instance made through
 * getInstance. getParam creates its own PhoneUtil and passes the Application to each getter; it
 * sets userip to "0" and leaves out channelparams, channelparam and androidid. Both read YZXSDK's
 * current Activity throughout. Channel and game ids fall back from SDK params to manifest values
 * to "10000".
 */
package com.lanlevio.platfrom.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.lanlevio.platfrom.core.SDKParams;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.net.http.URLConstant;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 包名称：com.lanlevio.platfrom.utils
 * 描 述：生成请求公共参数
 */

public class ParameterMap {

    private static ParameterMap instance;
    /**
     * Static, but assigned by the constructor. Every new ParameterMap reassigns it for all users
     * of the class.
     */
    private static PhoneUtil phoneUtil;

    public ParameterMap() {
        phoneUtil = PhoneUtil.getInstance();
    }

    /**
     * Resolution order: when SDK param IS_DEBUG is "true", YZX_CHANNELID is returned as-is, even
     * if empty. Otherwise a non-empty YZX_CHANNELID wins. Failing that, the manifest int
     * com.lanlevio.channelid is used. If that is missing it reads as 0, becomes "0" and maps to
     * "10000", while a stored 2001 gives "2001".
     */
    private static String getChannelId() {
        SDKParams sdkParams =YZXSDK.getInstance().getSDKParams(YZXSDK.getInstance().getActivity());
        if (!TextUtils.isEmpty(sdkParams.getString("IS_DEBUG")) && sdkParams.getString("IS_DEBUG").equals("true")) {
            return sdkParams.getString("YZX_CHANNELID");
        }
        if (TextUtils.isEmpty(sdkParams.getString("YZX_CHANNELID"))) {
            // 从manifest 获取
            String channelId = String.valueOf(MetaDataUtil.getMetaDataInApplicaiton("com.lanlevio.channelid"));
            if (TextUtils.isEmpty(channelId) || channelId.equals("0"))
                return "10000";
            return channelId;
        } else {
            return sdkParams.getString("YZX_CHANNELID");
        }
    }

    private static String getGameId() {
        // This debug check uses YZXSDK.isDebug(), not the IS_DEBUG param used for the channel id,
        // and it returns before any params or manifest are read.
        if (YZXSDK.getInstance().isDebug()) {
            return "10000";
        }
        SDKParams sdkParams =YZXSDK.getInstance().getSDKParams(YZXSDK.getInstance().getActivity());
        if (TextUtils.isEmpty(sdkParams.getString("YZX_GAME_ID"))) {
            // The manifest value is read as an int, so an absent or non-int entry arrives as 0,
            // reads as "0" and falls back to "10000".
            String gameId = String.valueOf(MetaDataUtil.getMetaDataInApplicaiton("com.lanlevio.gameid"));
            if (TextUtils.isEmpty(gameId) || gameId.equals("0"))
                return "10000";
            return gameId;
        } else {
            return sdkParams.getString("YZX_GAME_ID");
        }
    }


    /**
     * Creates the instance lazily, and that run of the constructor is what fills in phoneUtil for
     * getParameterMap.
     */
    public static ParameterMap getInstance() {
        if (instance == null) {
            instance = new ParameterMap();
        }
        return instance;
    }

    /**
     * @return 获取当前apk版本
     */
    public static int getLocalVersion(Activity mContext) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            // 获取软件版本号
            versionCode = mContext.getApplicationContext().getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0).versionCode;
            Log.d("TAG", "本软件的版本号：" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * @return 获取当前apk版本
     */
    public static int getLocalVersion1(final Application mContext) {
        // Does the same lookup as getLocalVersion but from an Application. getParam uses this
        // form.
        int versionCode = 0;
        try {
            // 获取软件版本号
            versionCode = mContext.getApplicationContext().getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0).versionCode;
            Log.d("TAG", "本软件的版本号：" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * @return 获取当前apk版本名
     */
    public static String getLocalVersionName(Context mContext) {
        // Returns an empty string, not null, when the lookup fails.
        String versionName = "";
        try {
            // 获取软件版本名
            versionName = mContext.getApplicationContext().getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0).versionName;
            Log.d("TAG", "本软件的版本名：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public Map<String, Object> getParameterMap() {
        Map<String, Object> map = new HashMap<>();
        // The timestamp is taken once, so the ts entry and the signature below use the same value.
        long timeStamp = SDKTimeUtil.date2Millis(new Date());
        // 包名
        map.put("packagename", phoneUtil.getPackageName());
        //渠道商含义
        map.put("channelparams", phoneUtil.getPackageName());
        //渠道编号
        map.put("channelparam", "0_1");
        // 设备IMEI
        map.put("imei", phoneUtil.getIMEI());
        // Mac地址
        map.put("mac", phoneUtil.getMacAddress());
        //设备型号
        map.put("model", PhoneUtil.getModel());
        //分辨率宽
        map.put("screenwidth", phoneUtil.getScreenWidth() + "");
        //分辨率高
        map.put("screenheight", phoneUtil.getScreenHeight() + "");
        //设备制造商
        map.put("manufacturer", PhoneUtil.getBrand());
        //操作系统版本
        map.put("osver", PhoneUtil.getVersion());
        //SIM卡 IMSI
        map.put("imsi", phoneUtil.getIMSI());
        map.put("platform", "2");
        //UUID
        final String uuid = SDKTools.getDeviceID(YZXSDK.getInstance().getActivity());
        map.put("uuid", uuid);
        // When reading ANDROID_ID throws, the exception is printed and the androidid key is simply
        // left out of the map.
        try {
            String androidId = Settings.Secure.getString(YZXSDK.getInstance().getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            map.put("androidid", androidId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //用户IP地址
        map.put("userip", PhoneUtil.getIPAddress());
        //渠道商编号
        map.put("channelid", getChannelId());
        map.put("gameid", getGameId());
        map.put("sdkverid", URLConstant.SDKVERID);
        map.put("gameverid",getLocalVersion(YZXSDK.getInstance().getActivity())+"");
        map.put("ts", timeStamp + "");
        // The channel and game ids are computed again here. They come from the same sources as the
        // map entries, so they match unless those sources change between the two calls.
        map.put("sign", GenerateSign.getSign(YZXSDK.getInstance().getActivity(), timeStamp, uuid,
                getChannelId(), getGameId()));
        return map;
    }
    public static Map<String, Object> getParam() {
        // Uses a new PhoneUtil for each call, independent of the shared static one, and passes the
        // Application to its instance getters.
        PhoneUtil phoneUtil=new PhoneUtil();
        Map<String, Object> map = new HashMap<>();
        long timeStamp = SDKTimeUtil.date2Millis(new Date());
        // 包名
        map.put("packagename", YZXSDK.getInstance().getActivity().getPackageName());
        // 设备IMEI
        map.put("imei", phoneUtil.getIMEI(YZXSDK.getInstance().getActivity().getApplication()));
        // Mac地址
        map.put("mac", phoneUtil.getMacAddress(YZXSDK.getInstance().getActivity().getApplication()));
        //设备型号
        map.put("model", PhoneUtil.getModel());
        //分辨率宽
        map.put("screenwidth", phoneUtil.getScreenWidth(YZXSDK.getInstance().getActivity().getApplication().getApplicationContext()) + "");
        //分辨率高
        map.put("screenheight", phoneUtil.getScreenHeight(YZXSDK.getInstance().getActivity().getApplication().getApplicationContext()) + "");
        //设备制造商
        map.put("manufacturer", PhoneUtil.getBrand());
        //操作系统版本
        map.put("osver", PhoneUtil.getVersion());
        //SIM卡 IMSI
        map.put("imsi", phoneUtil.getIMSI(YZXSDK.getInstance().getActivity().getApplication()));
        map.put("platform", "2");
        //UUID
        final String uuid = SDKTools.getDeviceID(YZXSDK.getInstance().getActivity().getApplication());
        map.put("uuid", uuid);
        //用户IP地址
        map.put("userip", "0");
        //渠道商编号
        map.put("channelid", getChannelId());
        map.put("gameid", getGameId());
        map.put("sdkverid", URLConstant.SDKVERID);
        map.put("gameverid",getLocalVersion1(YZXSDK.getInstance().getActivity().getApplication())+"");
        map.put("ts", timeStamp + "");
        // The sign is computed from the same timestamp and uuid as the entries above, with channel
        // and game ids resolved again.
        map.put("sign", GenerateSign.getSign(YZXSDK.getInstance().getActivity(), timeStamp, uuid,
                getChannelId(), getGameId()));
        return map;
    }

}
