/*
 * Single progress callback with a total and a current count.
 */
package com.lanlevio.platfrom.net.http.callback;

/**
 * 下载进度
 */
public interface OnprogressUpdatedListener {
    void onProgressUpdated(int total, int current);
}
