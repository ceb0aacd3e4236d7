/*
 * Channel pay contract: a support query by method name, plus pay.
 */
package com.lanlevio.platfrom.core.plugin.pay;

/**
 * 支付插件
 */
public interface YZXPayPlugin {

    boolean isSupportMethod(String functionName);

    void pay(YZXPayParams payParams);
}
