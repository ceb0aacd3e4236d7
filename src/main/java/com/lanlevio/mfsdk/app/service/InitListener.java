/*
 * Two no-argument callbacks reporting whether initialisation succeeded or failed.
 */
package com.lanlevio.mfsdk.app.service;

/**
 * 初始化结果
 */
public interface InitListener {

    void initSuccess();

    void initFail();
}
