/*
 * Carries one request's settings and result between MassLoader and its callback; only buf and
 * error are visible outside the package.
 */
package com.tt.version.loader;

/**
 * 一次下载的状态；size 为 0 时整个文件一次取完
 */
public class LoaderInfo {
    MassLoaderCallback callback;
    int type;
    String url;
    public byte[] buf;
    int from;
    int size;
    boolean completeFlag;
    int bytesLoaded;
    int bytesTotal;
    public boolean error;
}
