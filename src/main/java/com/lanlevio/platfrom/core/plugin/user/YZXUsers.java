/*
 * Keeps one user plugin and forwards calls to it. init picks the factory's result for key 1, or a
 * DefaultUser when that result is null. Before init, every forwarding method returns without doing
 * anything. loginCustom, queryAntiAddiction, postGiftCode, queryProducts and isSupportMethod have
 * no forwarder here.
 */
package com.lanlevio.platfrom.core.plugin.user;

import com.lanlevio.platfrom.core.plugin.YZXPluginFactory;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.imlp.user.DefaultUser;

/**
 * 用户入口，转发给渠道用户插件；渠道类无法创建时使用白包 DefaultUser
 */
public class YZXUsers {

    private static YZXUsers instance;
    private YZXUserPlugin userPlugin;

    public static YZXUsers getInstance() {
        if (instance == null) {
            instance = new YZXUsers();
        }
        return instance;
    }

    /**
     * Each call makes a new plugin; for the channel that means starting the channel SDK again.
     */
    public void init() {
        userPlugin = (YZXUserPlugin) YZXPluginFactory.getInstance().factoryCreated(1);
        if (userPlugin == null) {
            userPlugin = new DefaultUser();
        }
    }

    /**
     * Like YZXAnalytics, every call below does nothing before init.
     */
    public void changeLanguage(String language) {
        if (userPlugin == null) return;
        userPlugin.changeLanguage(language);
    }

    public void exit() {
        if (userPlugin == null) return;
        userPlugin.exit();
    }

    public void login() {
        if (userPlugin == null) return;
        userPlugin.login();
    }

    public void logout() {
        if (userPlugin == null) return;
        userPlugin.logout();
    }

    /**
     * 实名认证
     */
    public void showAuthentication() {
        if (userPlugin == null) return;
        // Forwards to the plugin's realNameRegister.
        userPlugin.realNameRegister();
    }

    public boolean showAccountCenter() {
        // False is returned both before init and when the plugin itself returns false, so false
        // alone does not tell the two cases apart.
        if (userPlugin == null) return false;
        return userPlugin.showAccountCenter();
    }

    public void submitExtraData(YZXAnalyticsParams data) {
        if (userPlugin == null) return;
        userPlugin.submitExtraData(data);
    }

    public void switchLogin() {
        if (userPlugin == null) return;
        userPlugin.switchLogin();
    }
}
