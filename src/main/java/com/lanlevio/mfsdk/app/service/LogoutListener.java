/*
 * Single no-argument callback reporting that logout has finished.
 */
package com.lanlevio.mfsdk.app.service;

/**
 * 登出
 */
public interface LogoutListener {

    void logoutSucess();
}
