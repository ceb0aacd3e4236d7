package com.tt.version.loader;

/**
 * 下载完成: JSON 类型收到 String（失败时为 null），BYTEARRAY 类型收到 LoaderInfo（失败时 error 为 true）
 */
public interface MassLoaderCallback {
    void onLoaded(Object data);
}
