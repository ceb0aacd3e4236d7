/*
 * Channel user contract covering login variants, logout, exit, extra data submission,
 * anti-addiction and real-name steps, language, account centre, gift codes and product queries.
 */
package com.lanlevio.platfrom.core.plugin.user;

import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;

/**
 * 用户插件
 */
public interface YZXUserPlugin {

    boolean isSupportMethod(String functionName);

    void login();

    void loginCustom(String loginCustom);

    void switchLogin();

    void logout();

    void exit();

    void submitExtraData(YZXAnalyticsParams data);

    void queryAntiAddiction();

    void realNameRegister();

    void changeLanguage(String language);

    boolean showAccountCenter();

    void postGiftCode(String giftCode);

    void queryProducts();
}
