/*
 * Stand-in for the HG6kwan channel SDK (a sign-in and billing service that can't be had here).
 * Result codes used: -10 init failed, -30/40 login failed, -50 pay failed, 60 pay cancelled.
 */
package com.hg6kwan.mergeSdk;

import com.hg6kwan.mergeSdk.merge.verify.SDKToken;

public interface HG6kwanListener {

    void onIDVerification();

    void onInit();

    void onLoginResult(SDKToken token);

    void onLogout();

    void onPayResult(String result);

    void onResult(int code, String msg);
}
