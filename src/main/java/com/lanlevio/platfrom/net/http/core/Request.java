/*
 * Describes one HTTP call (URL, headers, body string, method, callback, optional file path, retry
 * limit and tag) and ties it to the background task that runs it. A Builder collects the settings;
 * execute then starts a new RequestTask on the given pool. The task reads the settings back
 * through the getters and calls showLoading and stopLoading around the call. cancel sets a flag
 * and cancels both the callback and the running task, so cancel only has a task to stop after
 * execute has run.
 */
package com.lanlevio.platfrom.net.http.core;

import android.content.Context;
import android.os.Build;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.net.http.callback.ICallback;
import com.lanlevio.platfrom.view.ui.YZXLoader;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class Request {

    /** @課題 :封装Http请求和Loading 回调  
     * @param url 地址 
     * @param headers 请求头 
     * @param params 参数 
     * @param requestType 请求类型 
     * @param iCallback 回调  
     * @param maxRetryCount 最大请求次数 
     * @param tag 标签 
     * @param mContext 上下文 
     */ 
    private String url;
    private Map<String, String> headers;
    private String params;
    private RequestType requestType;
    private ICallback iCallback;
    private String cachePath;
    private int maxRetryCount;
    private String tag;
    private RequestTask requestTask;
    /**
     * Public so RequestManager can skip requests that are already cancelled; it is volatile
     * because it is set and read on different threads.
     */
    public volatile boolean isCancelled;
    private Context mContext;

    public Request(Builder builder) {
        this.url = builder.url;
        this.headers = builder.headers;
        this.params = builder.params;
        this.requestType = builder.requestType;
        this.iCallback = builder.iCallback;
        this.cachePath = builder.path;
        this.maxRetryCount = builder.maxRetryCount;
        this.tag = builder.tag;
        this.mContext = builder.mContext;
    }

    /**
     * @desc 取消当前任务
     */
    public void cancel() {
        // The flag is set first, so checkIfCancelled fails at once even if no callback is
        // attached.
        isCancelled = true;
        if (iCallback != null) {
            iCallback.cancel();
            // Passing true lets AsyncTask interrupt the worker thread, in addition to the cancel
            // flag that the callback checks between chunks.
            requestTask.cancel(true);
        }
    }

    /**
     * Throws the same IO-type AppException used for other cancellations, so callers handle it on
     * their normal error path.
     */
    public void checkIfCancelled() throws AppException {
        if (isCancelled) {
            throw new AppException(AppException.ErrType.IO, "cancelled");
        }
    }

    /**
     * @desc 执行当前任务
     * @param executorService
     *            线程池
     */
    public void execute(ExecutorService executorService) {
        // Each call to execute creates a fresh task, and cancel acts only on the most recent one.
        requestTask = new RequestTask(this);
        System.out.println("Test execute");
        // From HONEYCOMB on, the task runs on the given pool. Below it, where executeOnExecutor
        // does not exist, AsyncTask's default execute() is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            requestTask.execute();
        } else {
            requestTask.executeOnExecutor(executorService);
        }
    }

    /**
     * 得到缓存
     *
     * @return
     */
    public String getCachePath() {
        return cachePath;
    }

    /**
     * 得到回调
     *
     * @return
     */
    public ICallback getCallback() {
        return iCallback;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 得到请求头
     *
     * @return
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * 最大重连次数
     *
     * @return
     */
    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    /**
     * 得到参数
     *
     * @return
     */
    public String getParams() {
        return params;
    }

    /**
     * 得到请求方式
     *
     * @return
     */
    public RequestType getRequestType() {
        return requestType;
    }

    /**
     * 标签
     *
     * @return
     */
    public String getTag() {
        return tag;
    }

    /**
     * 地址
     *
     * @return
     */
    public String getUrl() {
        return url;
    }

    public void showLoading() {
        // The loader is shown only when the URL string is exactly "user/token"; any other URL,
        // including a full address ending in it, shows nothing.
        if (url.equals("user/token")) {
            YZXLoader.showLoading(YZXSDK.getInstance().getActivity());
        }
    }

    public void stopLoading() {
        // The check must match showLoading so that a loader is stopped only when one was shown.
        if (url.equals("user/token")) {
            YZXLoader.stopLoading();
        }
    }

    public enum RequestType {
        POST, GET, PUT, DELETE
    }

    /**
     * Every field starts as null or 0, so an unset retry count means no retries and an unset cache
     * path means the body is read as text.
     */
    public static class Builder {

        private String url;
        private Map<String, String> headers;
        private String params;
        private RequestType requestType;
        private ICallback iCallback;
        private String path;
        private int maxRetryCount;
        private String tag;
        private Context mContext;

        /**
         * Creates a new Request on each call; the Builder's maps and callback are shared with it
         * by reference, not copied.
         */
        public Request builder() {
            return new Request(this);
        }

        public Builder setCachePath(String path) {
            this.path = path;
            return this;
        }

        public Builder setCallback(ICallback iCallback) {
            this.iCallback = iCallback;
            return this;
        }

        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setMaxRetryCount(int maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setRequestType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
