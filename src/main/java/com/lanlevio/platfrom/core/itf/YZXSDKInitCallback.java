package com.lanlevio.platfrom.core.itf;

/**
 * 平台初始化成功 (code 200) 后的回调
 */
public interface YZXSDKInitCallback {
    void initSuc();
}
