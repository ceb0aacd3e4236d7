/*
 * Callbacks for SDK results. onSwitchAccount has two overloads, one bare and one with a message,
 * and an implementer must supply both along with every other method.
 */
package com.lanlevio.platfrom.core.itf;

import com.lanlevio.platfrom.verify.NTProductQueryResult;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.List;

/**
 * YZXSDK 的结果监听
 */
public interface YZXSDKListener {

    void onAuthResult(NTToken authResult);

    void onAuthentication(int code, boolean allowGame);

    void onLoginResult(NTToken token);

    void onLogout();

    void onPayResult(int code, String message);

    void onProductQueryResult(List<NTProductQueryResult> result);

    void onResult(int code, String message);

    void onSwitchAccount();

    void onSwitchAccount(String message);
}
