/*
 * Contract a request runs through: parse or parseWithPath turns the connection into T and may
 * throw AppException, postExecute returns a possibly changed T, and onSuccess, onFailure, cancel
 * and progress hooks finish it.
 */
package com.lanlevio.platfrom.net.http.callback;

import com.lanlevio.platfrom.net.http.core.AppException;

import java.net.HttpURLConnection;

/**
 * 请求回调: 解析在后台线程，onSuccess/onFailure 在主线程
 */
public interface ICallback<T> {

    void cancel();

    void onProgressUpdated(int max, int process);

    T parse(HttpURLConnection connection) throws AppException;

    T parseWithPath(OnprogressUpdatedListener listener, HttpURLConnection connection, String path) throws AppException;

    T postExecute(T result);

    void onFailure(Exception e);

    void onSuccess(T result);
}
