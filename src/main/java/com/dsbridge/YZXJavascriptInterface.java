/*
 * Receives each page call on the WebView's bridge thread and posts it to the Activity's UI thread,
 * where the YeZiXService method of the same name runs with the same argument and handler. The
 * service field is read only when the posted task runs. So setService must be called before the
 * first page call, or that task throws NullPointerException on the UI thread.
 */
package com.dsbridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 注册到 DWebView 的对象: 把页面的每个调用交给 YeZiXService，在 UI 线程执行
 */
public class YZXJavascriptInterface {

    private Activity mActivity;
    private YeZiXService mService;

    public YZXJavascriptInterface(Activity activity) {
        mActivity = activity;
    }

    public void setService(YeZiXService service) {
        mService = service;
    }

    /**
     * The page calls these methods by their Java names, so renaming one breaks every page that
     * still uses the old name.
     */
    @JavascriptInterface
    public void InitDSBridge(Object arg, CompletionHandler<Object> handler) {
        mActivity.runOnUiThread(() -> mService.InitDSBridge(arg, handler));
    }

    @JavascriptInterface
    public void IsHasMethod(Object arg, CompletionHandler<Object> handler) {
        mActivity.runOnUiThread(() -> mService.IsHasMethod(arg, handler));
    }

    @JavascriptInterface
    public void Login(Object arg, CompletionHandler<Object> handler) {
        mActivity.runOnUiThread(() -> mService.Login(arg, handler));
    }

    /**
     * With no handler parameter, the page gets no result back for Logout, SwitchAccount, Toast or
     * UserCenter.
     */
    @JavascriptInterface
    public void Logout(Object arg) {
        mActivity.runOnUiThread(() -> mService.Logout(arg));
    }

    @JavascriptInterface
    public void Pay(Object arg, CompletionHandler<Object> handler) {
        mActivity.runOnUiThread(() -> mService.Pay(arg, handler));
    }

    @JavascriptInterface
    public void SaveData(Object arg, CompletionHandler<Object> handler) {
        mActivity.runOnUiThread(() -> mService.SaveData(arg, handler));
    }

    @JavascriptInterface
    public void Share(Object arg, CompletionHandler<Object> handler) {
        mActivity.runOnUiThread(() -> mService.Share(arg, handler));
    }

    @JavascriptInterface
    public void SwitchAccount(Object arg) {
        mActivity.runOnUiThread(() -> mService.SwitchAccount(arg));
    }

    @JavascriptInterface
    public void Toast(Object arg) {
        mActivity.runOnUiThread(() -> mService.Toast(arg));
    }

    @JavascriptInterface
    public void UserCenter(Object arg) {
        mActivity.runOnUiThread(() -> mService.UserCenter(arg));
    }
}
