package com.tt.version.loader;

/**
 * 下载完成: JSON 类型收到 String，BYTEARRAY 类型收到 LoaderInfo
 */
public interface MassLoaderCallback {
    void onLoaded(Object data);
}
