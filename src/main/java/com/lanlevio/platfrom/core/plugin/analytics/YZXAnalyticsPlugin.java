/*
 * Contract for reporting game events: levels, item buys and uses, payments, login and logout,
 * tasks and bonuses. TracingIOAnalytics implements it by posting each event to the platform's
 * collect endpoint.
 */
package com.lanlevio.platfrom.core.plugin.analytics;

/**
 * 数据统计插件
 */
public interface YZXAnalyticsPlugin {

    void levelup(int level);

    void buy(String item, int amount, double price);

    void use(String item, int amount, double price);

    void startLevel(String level);

    void finishLevel(String level);

    void failLevel(String level);

    void pay(String orderId, double amount, int payWay);

    void payRequest(String orderId, String iapId, double currencyAmount, String currencyType);

    void logout();

    void login(String account);

    void startTask(String taskId, String taskDesc);

    void finishTask(String taskId);

    void failTask(String taskId);

    void bonus(String itemId, int itemCount, double itemPrice, int bonusReason);
}
