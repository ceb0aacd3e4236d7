package com.lanlevio.platfrom.platform;

import com.lanlevio.platfrom.verify.NTProductQueryResult;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.List;

/**
 * 游戏接收 SDK 结果的回调
 */
public interface YZXInitCallback {

    /**
     * 1 init ok, 2 init fail, 41 the game URL in msg.
     */
    void onInitResult(int code, String msg);

    /**
     * 4 with the token, 5 with null.
     */
    void onLoginResult(int code, NTToken token);

    void onLogout();

    /**
     * 10 paid, 11 failed, 33 cancelled.
     */
    void onPayResult(int code, String msg);

    /**
     * 37 reported, 38 failed.
     */
    void onSubmitExtraDataResult(int code);

    void onProductQueryResult(List<NTProductQueryResult> result);

    void onExit();

    void onSwitchAccount(NTToken token);

    void onAuthentication(int code, boolean isAuth);
}
