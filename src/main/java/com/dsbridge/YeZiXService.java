/*
 * YZXJavascriptInterface forwards every page call to this contract on the UI thread. Methods with
 * a handler answer the page through it; Logout, SwitchAccount, Toast and UserCenter return nothing
 * to the page.
 */
package com.dsbridge;

/**
 * H5 游戏通过 DSBridge 调用的方法；handler 把结果回传给页面
 */
public interface YeZiXService {

    void InitDSBridge(Object arg, CompletionHandler<Object> handler);

    void IsHasMethod(Object arg, CompletionHandler<Object> handler);

    void Login(Object arg, CompletionHandler<Object> handler);

    void Logout(Object arg);

    void Pay(Object arg, CompletionHandler<Object> handler);

    void SaveData(Object arg, CompletionHandler<Object> handler);

    void Share(Object arg, CompletionHandler<Object> handler);

    void SwitchAccount(Object arg);

    void Toast(Object arg);

    void UserCenter(Object arg);
}
