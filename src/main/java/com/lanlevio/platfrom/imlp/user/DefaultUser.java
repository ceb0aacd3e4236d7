/*
 * Implements the user plugin on top of YZXSDK. login shows MfLoginDialog and turns its callback
 * into an NTToken passed to onLoginResult, while switchLogin builds a token directly. Logout and
 * exit forward to YZXSDK, submitExtraData gates on an open id, and several other entry points only
 * show a toast. Every toast and the dialog use the activity from
 * YZXSDK.getInstance().getActivity(), so that activity must be available before these methods run.
 */
package com.lanlevio.platfrom.imlp.user;

import android.text.TextUtils;
import android.widget.Toast;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.user.YZXUserPlugin;
import com.lanlevio.platfrom.log.YZXSDKLogger;
import com.lanlevio.platfrom.verify.NTToken;
import com.lanlevio.platfrom.view.ui.MfLoginDialog;

/**
 * 游戏的SDK登録與切換
 */
public class DefaultUser implements YZXUserPlugin {

    public DefaultUser() {
        YZXSDKLogger.d("DefaultUser");
        // Reports result code 1 to YZXSDK as soon as the plugin is constructed, so creating an
        // instance has a side effect.
        YZXSDK.getInstance().onResult(1);
    }

    /**
     * Shows msg as a long toast on the SDK's current activity; every stub method below goes
     * through here.
     */
    private void tip(String msg) {
        Toast.makeText(YZXSDK.getInstance().getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean isSupportMethod(String functionName) {
        // Claims support for every method name, unlike DefaultPay, which claims none.
        return true;
    }

    @Override
    public void login() {

        /**
         * 测试登录界面，登录仅为模拟
         */
        YZXSDKLogger.d("未实现渠道具体逻辑 此为测试登录界面 ");
        MfLoginDialog.showDialog(YZXSDK.getInstance().getActivity(), new MfLoginDialog.LoginCallback() {
            @Override
            public void login(int antiAddictionStatus, String sdkUserId) {
                // Each dialog callback builds a new token holding only the user id and
                // anti-addiction status that the dialog supplied.
                NTToken token = new NTToken();
                token.setSdkUserID(sdkUserId);
                token.setAntiAddictionStatus(antiAddictionStatus);
                YZXSDK.getInstance().onLoginResult(token);
            }
        });
    }

    @Override
    public void loginCustom(String loginCustom) {

    }

    /**
     * 模拟切换账号，直接反馈登录结果
     */
    @Override
    public void switchLogin() {

        NTToken token = new NTToken();
        // Uses a fixed user id and sets no anti-addiction status, so every switch reports the same
        // account.
        token.setSdkUserID("2105c4a9fb441eaed10da29ad2eda4ae");
        YZXSDK.getInstance().onLoginResult(token);
    }

    @Override
    public void logout() {
        // YZXSDK is told of the logout first, and the toast follows.
        YZXSDK.getInstance().onLogout();
        tip("调用[登出接口]接口成功");
    }

    @Override
    public void exit() {
        // Exit only reports result code 40; no dialog is shown and no activity is finished here.
        YZXSDK.getInstance().onResult(40);
    }

    @Override
    public void submitExtraData(YZXAnalyticsParams data) {
        // A null or empty open id stops the report with a toast, so only data carrying an open id
        // reaches submitInfo.
        if (TextUtils.isEmpty(data.getOpenid())) {
            Toast.makeText(YZXSDK.getInstance().getActivity(), "请先登陆", Toast.LENGTH_LONG).show();
            return;
        } else {
            YZXSDK.getInstance().submitInfo(data);
        }

    }

    @Override
    public void queryAntiAddiction() {
        tip("游戏中暂时不需要调用该接口");

    }

    @Override
    public void realNameRegister() {
        tip("游戏中暂时不需要调用该接口");
    }

    @Override
    public void changeLanguage(String language) {

    }

    @Override
    public boolean showAccountCenter() {
        /**
         * 以下代码是帮助开发者测试
         */
        tip("调用[个人中心]接口成功");
        return true;
    }

    @Override
    public void postGiftCode(String giftCode) {
        /**
         * 以下代码是帮助开发者测试
         */
        tip("调用[上传礼包兑换码]接口成功");
    }

    @Override
    public void queryProducts() {

        /**
         * 以下代码是帮助开发者测试
         */
        tip("调用[商品查询]接口成功");
    }
}
