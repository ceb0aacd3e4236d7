/*
 * init stores the factory's object for key 2 cast to YZXPayPlugin, or a DefaultPay when the
 * factory returns null. pay forwards to whichever plugin init stored. getInstance creates the
 * single instance on its first call.
 */
package com.lanlevio.platfrom.core.plugin.pay;

import com.lanlevio.platfrom.core.plugin.YZXPluginFactory;
import com.lanlevio.platfrom.imlp.pay.DefaultPay;

/**
 * 支付入口，转发给渠道支付插件；渠道类无法创建时使用白包 DefaultPay
 */
public class YZXPay {

    private static YZXPay instance;
    private YZXPayPlugin payPlugin;

    public static YZXPay getInstance() {
        if (instance == null) {
            instance = new YZXPay();
        }
        return instance;
    }

    public void init() {
        payPlugin = (YZXPayPlugin) YZXPluginFactory.getInstance().factoryCreated(2);
        if (payPlugin == null) {
            payPlugin = new DefaultPay();
        }
    }

    /**
     * Like YZXAnalytics, a call before init does nothing.
     */
    public void pay(YZXPayParams payParams) {
        if (payPlugin == null) return;
        payPlugin.pay(payParams);
    }
}
