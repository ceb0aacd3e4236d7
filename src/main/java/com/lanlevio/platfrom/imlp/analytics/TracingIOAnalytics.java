/*
 * Turns each analytics call into a flat parameter map whose event key names the call. It adds the
 * logged-in openid when a token exists and hands the map to YZXSDK.collect. Every method builds a
 * fresh HashMap, so no state is kept between events.
 */
package com.lanlevio.platfrom.imlp.analytics;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据统计: 每个事件通过平台的 collect 接口上报，登录后带上 openid
 */
public class TracingIOAnalytics implements YZXAnalyticsPlugin {

    /**
     * keyValues alternates names and values. Names must sit at even indexes and be Strings, and
     * the count must be even; otherwise the cast throws ClassCastException or keyValues[i + 1]
     * throws ArrayIndexOutOfBoundsException. For buy("gem", 2, 0.5) the map is event=buy,
     * item=gem, amount=2, price=0.5.
     */
    private void report(String event, Object... keyValues) {
        Map<String, Object> params = new HashMap<>();
        // Put in first, so a pair named event would replace it; no method here passes one.
        params.put("event", event);
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Before login the token is null and the event goes out without openid. A pair named
        // openid would be overwritten here, though no method passes one.
        if (YZXSDK.getInstance().getNTToken() != null) {
            params.put("openid", YZXSDK.getInstance().getNTToken().getOpenid());
        }
        YZXSDK.getInstance().collect(params);
    }

    @Override
    public void levelup(int level) {
        report("levelup", "level", level);
    }

    @Override
    public void buy(String item, int amount, double price) {
        report("buy", "item", item, "amount", amount, "price", price);
    }

    @Override
    public void use(String item, int amount, double price) {
        report("use", "item", item, "amount", amount, "price", price);
    }

    @Override
    public void startLevel(String level) {
        report("startLevel", "level", level);
    }

    @Override
    public void finishLevel(String level) {
        report("finishLevel", "level", level);
    }

    @Override
    public void failLevel(String level) {
        report("failLevel", "level", level);
    }

    @Override
    public void pay(String orderId, double amount, int payWay) {
        report("pay", "orderid", orderId, "amount", amount, "payway", payWay);
    }

    @Override
    public void payRequest(String orderId, String iapId, double currencyAmount, String currencyType) {
        report("payRequest", "orderid", orderId, "iapid", iapId, "amount", currencyAmount, "currency", currencyType);
    }

    @Override
    public void logout() {
        report("logout");
    }

    @Override
    public void login(String account) {
        report("login", "account", account);
    }

    @Override
    public void startTask(String taskId, String taskDesc) {
        report("startTask", "task", taskId, "desc", taskDesc);
    }

    @Override
    public void finishTask(String taskId) {
        report("finishTask", "task", taskId);
    }

    @Override
    public void failTask(String taskId) {
        report("failTask", "task", taskId);
    }

    @Override
    public void bonus(String itemId, int itemCount, double itemPrice, int bonusReason) {
        report("bonus", "item", itemId, "count", itemCount, "price", itemPrice, "reason", bonusReason);
    }
}
