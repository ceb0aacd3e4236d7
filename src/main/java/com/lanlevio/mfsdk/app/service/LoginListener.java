/*
 * Login outcome: success passes the platform's JSON text, failure passes a message.
 */
package com.lanlevio.mfsdk.app.service;

/**
 * 登录结果；data 为平台登录返回的 JSON
 */
public interface LoginListener {

    void loginSuccess(String data);

    void loginFail(String msg);
}
