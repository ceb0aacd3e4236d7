/*
 * One no-argument callback, onSDKExit, that reports an SDK exit to the game.
 */
package com.lanlevio.mfsdk.app.service;

/**
 * 退出
 */
public interface ExitListener {

    void onSDKExit();
}
