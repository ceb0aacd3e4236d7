/*
 * Forwards game events (levels, purchases, payments, logins, tasks, bonuses) to one analytics
 * plugin held by a process-wide instance. Until init runs the plugin is null, and every event
 * method returns without doing anything, so events sent earlier are dropped rather than queued or
 * raising an error. Each init call installs a new TracingIOAnalytics, replacing any plugin from an
 * earlier call.
 */
package com.lanlevio.platfrom.core.plugin.analytics;

import android.app.Activity;

import com.lanlevio.platfrom.imlp.analytics.TracingIOAnalytics;

/**
 * 数据上报接口
 */
public class YZXAnalytics {

    /**
     * Public and non-final, so other code may replace or clear the shared instance directly.
     */
    public static YZXAnalytics instance;

    /**
     * Creates the instance lazily on the first call; the null check is not synchronized.
     */
    public static YZXAnalytics getInstance() {
        if (instance == null) {
            instance = new YZXAnalytics();
        }
        return instance;
    }

    private YZXAnalyticsPlugin analyticsPlugin;


    /**
     * The activity argument is not used; the plugin is constructed with no arguments.
     */
    public void init(Activity activity) {
        //当前统计的渠道只有一个 直接创建
        analyticsPlugin = new TracingIOAnalytics();
    }

    public void levelup(int level) {
        // This guard, repeated in each event method, turns calls made before init into silent
        // no-ops.
        if (analyticsPlugin == null) return;
        analyticsPlugin.levelup(level);
    }

    public void buy(String item, int amount, double price) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.buy(item, amount, price);
    }

    public void use(String item, int amount, double price) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.use(item, amount, price);
    }

    public void startLevel(String level) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.startLevel(level);
    }

    public void finishLevel(String level) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.finishLevel(level);
    }

    public void failLevel(String level) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.failLevel(level);
    }

    public void pay(String orderId, double amount, int payWay) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.pay(orderId, amount, payWay);
    }

    /**
     * Arguments pass through unchanged; the order id, amount and currency are not validated here.
     */
    public void payRequest(String orderId, String iapId, double currencyAmount, String currencyType) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.payRequest(orderId, iapId, currencyAmount, currencyType);
    }

    public void logout() {
        if (analyticsPlugin == null) return;
        analyticsPlugin.logout();
    }

    public void login(String account) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.login(account);
    }

    public void startTask(String taskId, String taskDesc) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.startTask(taskId, taskDesc);
    }

    public void finishTask(String taskId) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.finishTask(taskId);
    }

    public void failTask(String taskId) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.failTask(taskId);
    }

    public void bonus(String itemId, int itemCount, double itemPrice, int bonusReason) {
        if (analyticsPlugin == null) return;
        analyticsPlugin.bonus(itemId, itemCount, itemPrice, bonusReason);
    }

}
