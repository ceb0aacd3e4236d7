/*
 * Three payment outcomes: success and failure each carry a message, cancel carries nothing.
 */
package com.lanlevio.mfsdk.app.service;

/**
 * 支付结果
 */
public interface PayListener {

    void paySuccess(String msg);

    void payFail(String msg);

    void payCancel();
}
