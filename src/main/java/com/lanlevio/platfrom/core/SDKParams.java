package com.lanlevio.platfrom.core;

import java.util.Map;

/**
 * SDK 动态配置字段 (yzx_config.properties)
 */
public class SDKParams {

    private Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * null when the key is absent.
     */
    public String getString(String key) {
        return params.get(key);
    }
}
