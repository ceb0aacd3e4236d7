package com.lanlevio.platfrom.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * SDK 工具: meta-data，assets 配置，设备标识
 */
public class SDKTools {

    /**
     * The manifest value as text ("0" when absent), as MetaDataUtil reads it.
     */
    public static String getMetaData(Context context, String key) {
        return MetaDataUtil.getMetaData(context, key);
    }

    /**
     * Reads a properties file from assets; an absent or unreadable file gives an empty map.
     */
    public static Map<String, String> getAssetPropConfig(Context context, String assetFileName) {
        Map<String, String> map = new HashMap<>();
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open(assetFileName);
            properties.load(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (String name : properties.stringPropertyNames()) {
            map.put(name, properties.getProperty(name).trim());
        }
        return map;
    }

    /**
     * A random id made on first use and kept in the app's preferences.
     */
    public static String getDeviceID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("yzx_sdk", Context.MODE_PRIVATE);
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
