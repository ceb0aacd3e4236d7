/*
 * Adapts the platform's user plugin to the channel SDK by handing login, logout, exit, role data
 * and account switching to the shared SDKUtils instance. Real-name registration, product and
 * anti-addiction queries, gift codes, language and custom login do nothing.
 */
package com.lanlevio.game;

import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.user.YZXUserPlugin;

public class ChannelGameUser  implements YZXUserPlugin {

    public ChannelGameUser() {
        // Creating the plugin runs SDKUtils.init, which installs the channel listener and
        // lifecycle proxy, so each new instance repeats that setup.
        SDKUtils.getInstance().init();
    }

    @Override
    public boolean isSupportMethod(String s) {
        return false;
    }

    @Override
    public void login() {
        SDKUtils.getInstance().login();
    }

    @Override
    public void logout() {
        SDKUtils.getInstance().logout();
    }

    @Override
    public void exit() {
        SDKUtils.getInstance().exit();
    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void submitExtraData(YZXAnalyticsParams yzxAnalyticsParams) {
        SDKUtils.getInstance().submit(yzxAnalyticsParams);
    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void switchLogin() {
        // Switching is done as a plain channel logout; the listener's onLogout then informs the
        // platform.
        SDKUtils.getInstance().switchAccount();
    }

    @Override
    public void queryProducts() {

    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void postGiftCode(String s) {

    }

    @Override
    public void changeLanguage(String s) {

    }

    @Override
    public void loginCustom(String s) {

    }


}
