/*
 * Runs one Request on a background thread, retrying it on timeouts, and delivers the outcome on
 * the main thread. A failure is returned as an AppException object instead of being thrown, and
 * onPostExecute tells a failure from a success by type. Download progress is published as
 * (current, total) and handed on to the callback as (total, current).
 */
package com.lanlevio.platfrom.net.http.core;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lanlevio.platfrom.net.http.callback.OnprogressUpdatedListener;
import com.lanlevio.platfrom.net.http.request.HttpUtils;

import java.net.HttpURLConnection;

public class RequestTask extends AsyncTask<Void, Integer, Object> {

    public RequestTask(Request request) {
        this.request = request;
    }
    private Request request;

    /** 重试
     * @param count 重试次数
     * @return
     */
    private Object retry(int count) {
        // With no cache path the response is parsed as text; with a path it is streamed to that
        // file with progress updates.
        try {
            HttpURLConnection connection = HttpUtils.execute(request);
            if (TextUtils.isEmpty(request.getCachePath())) {
                return request.getCallback().parse(connection);
            } else {
                // 返回的有的是文件流
                return request.getCallback().parseWithPath(new OnprogressUpdatedListener() {
                    @Override
                    public void onProgressUpdated(int total, int current) {
                        RequestTask.this.publishProgress(current, total);
                    }
                }, connection,request.getCachePath());
            }
        } catch (AppException e) {
            // Only a TIME_OUT error is retried. With a maximum of 2, attempts run at counts 0, 1
            // and 2, which makes three tries before the error is returned.
            if (e.errType.equals(AppException.ErrType.TIME_OUT) && count < request.getMaxRetryCount()) {
                return retry(count + 1);
            }
            // Any other error, or a timeout after the last retry, becomes the task result so that
            // onPostExecute can report it.
            return e;
        }
    }

    @Override
    protected Object doInBackground(Void... params) {
       return retry(0);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

    }

    @Override
    protected void onCancelled(Object result) {
        super.onCancelled(result);
        // request.cancel also cancels the callback, so the next line repeats that cancel; both
        // only set flags.
        request.cancel();
        request.getCallback().cancel();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // The loader goes either way. Any AppException result goes to onFailure; every other
        // result counts as success.
        request.stopLoading();
        if(result instanceof AppException){
            request.getCallback().onFailure((AppException) result);
            ((AppException) result).printStackTrace();
        }else{
            request.getCallback().onSuccess(result);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        request.showLoading();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Values arrive as (current, total), so index 1 is the total and index 0 is the bytes read
        // so far, matching onProgressUpdated(max, process).
        request.getCallback().onProgressUpdated(values[1], values[0]);
    }
}
