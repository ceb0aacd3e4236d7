package com.lanlevio.platfrom.crash.crashutils;

import com.google.gson.Gson;

/**
 * Gson 转换
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Throws JsonSyntaxException for text that is not JSON of that shape.
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
