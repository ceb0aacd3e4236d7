/*
 * Single no-argument callback reporting that an account switch has finished.
 */
package com.lanlevio.mfsdk.app.service;

/**
 * 切换账号
 */
public interface SwitchAccountListener {

    void onSucess();
}
