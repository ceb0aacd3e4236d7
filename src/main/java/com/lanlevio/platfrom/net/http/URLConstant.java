/*
 * Relative endpoint paths that HttpUtils appends to the server setting, plus an SDK version
 * string. No path starts with a slash, so the separator must come from the setting's value.
 */
package com.lanlevio.platfrom.net.http;

/**
 * 平台接口常量；服务器地址取自 yzx_config.properties 中的设置 YZX_SERVER_URL
 */
public class URLConstant {

    public static final String SDKVERID = "1.1.0";

    public static final String INIT = "sdk/init";
    public static final String TOKEN = "user/token";
    public static final String CHANNEL_TOKEN = "user/channeltoken";
    public static final String PAY_ORDER = "pay/order";
    public static final String ROLE_REPORT = "role/report";
    public static final String COLLECT = "event/collect";
}
