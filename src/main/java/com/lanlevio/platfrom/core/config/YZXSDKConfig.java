/*
 * Holds SDK start-up settings as plain mutable fields, each with a getter and setter that store or
 * return the value unchanged. No null or empty checks are made; toString renders the settings on
 * one line.
 */
package com.lanlevio.platfrom.core.config;

/**
 * Description: SDK 初始化参数
 */
public class YZXSDKConfig {

    private String id;      // CP ID
    private String appid;   // appid
    private String apKey;   // appkey
    private String mSubChannel; // SDK 渠道ID
    private String mCurrChannel; // 当前环境标识
    private String mSDKVersion; // SDK 版本
    /**
     * Primitive boolean, so it is false until setUseNutsAnalytics is called; its getter uses the
     * is prefix instead of get.
     */
    private boolean isUseNutsAnalytics; // 是否使用 nuts 数据上报+计费
    private String mTrackIO_appkey; // trackingio  后台数据收集
    /**
     * Unlike every other field, this one is left out of toString.
     */
    private String ntToken;


    public String getApKey() {
        return apKey;
    }

    public String getAppid() {
        return appid;
    }

    public String getId() {
        return id;
    }

    public String getNtToken() {
        return ntToken;
    }

    public String getmCurrChannel() {
        return mCurrChannel;
    }

    public String getmSDKVersion() {
        return mSDKVersion;
    }

    public String getmSubChannel() {
        return mSubChannel;
    }

    public String getmTrackIO_appkey() {
        return mTrackIO_appkey;
    }

    public boolean isUseNutsAnalytics() {
        return isUseNutsAnalytics;
    }

    public void setApKey(String apKey) {
        this.apKey = apKey;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNtToken(String ntToken) {
        this.ntToken = ntToken;
    }

    /**
     * The setter name drops the is prefix of the field, so the parameter name differs and the
     * assignment needs no this qualifier.
     */
    public void setUseNutsAnalytics(boolean useNutsAnalytics) {
        isUseNutsAnalytics = useNutsAnalytics;
    }

    public void setmCurrChannel(String mCurrChannel) {
        this.mCurrChannel = mCurrChannel;
    }

    public void setmSDKVersion(String mSDKVersion) {
        this.mSDKVersion = mSDKVersion;
    }

    public void setmSubChannel(String mSubChannel) {
        this.mSubChannel = mSubChannel;
    }

    public void setmTrackIO_appkey(String mTrackIO_appkey) {
        this.mTrackIO_appkey = mTrackIO_appkey;
    }

    /**
     * Builds one line with string fields in single quotes and the boolean unquoted; a field never
     * set prints inside the quotes as null, e.g. id='null'.
     */
    @Override
    public String toString() {
        return "YZXSDKConfig{" +
                "id='" + id + '\'' +
                ", appid='" + appid + '\'' +
                ", apKey='" + apKey + '\'' +
                ", mSubChannel='" + mSubChannel + '\'' +
                ", mCurrChannel='" + mCurrChannel + '\'' +
                ", mSDKVersion='" + mSDKVersion + '\'' +
                ", isUseNutsAnalytics=" + isUseNutsAnalytics +
                ", mTrackIO_appkey='" + mTrackIO_appkey + '\'' +
                '}';
    }
}
