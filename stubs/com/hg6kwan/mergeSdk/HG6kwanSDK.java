/*
 * Stand-in for the HG6kwan channel SDK (a sign-in and billing service that can't be had here).
 * It signs in one local account, answers every payment unpaid, keeps the role reports it gets and
 * ignores the lifecycle calls. Answers come later on the main thread, as the channel's would.
 */
package com.hg6kwan.mergeSdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hg6kwan.mergeSdk.merge.param.PayParams;
import com.hg6kwan.mergeSdk.merge.param.UserExtraData;
import com.hg6kwan.mergeSdk.merge.verify.SDKToken;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class HG6kwanSDK {

    /** The one local account. */
    public static final String ACCOUNT_UID = "hg10001";
    /** How long the channel takes to finish its start-up. */
    static final long INIT_DELAY = 1000;

    private static HG6kwanSDK instance;
    /** Unpaid unless code among the tests sets it. */
    private static boolean paid = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HG6kwanListener listener;
    private String gameKey;
    /** The role reports received, last one last. */
    public final List<UserExtraData> extraData = new ArrayList<>();

    public static HG6kwanSDK getInstance() {
        if (instance == null) {
            instance = new HG6kwanSDK();
        }
        return instance;
    }

    public void wdSetSdkListener(HG6kwanListener listener) {
        this.listener = listener;
    }

    public void wdInital(Activity activity, boolean landscape, String gameId, String gameKey) {
        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(gameKey)) {
            answer(() -> listener.onResult(-10, "GameID or GameKey missing"), 0);
            return;
        }
        this.gameKey = gameKey;
        answer(() -> listener.onInit(), INIT_DELAY);
    }

    public void wdLogin() {
        SDKToken token = new SDKToken(ACCOUNT_UID + "." + md5(ACCOUNT_UID + gameKey));
        answer(() -> listener.onLoginResult(token), 0);
    }

    public void wdLogout() {
        answer(() -> listener.onLogout(), 0);
    }

    public void wdPay(PayParams params, boolean landscape) {
        if (paid) {
            answer(() -> listener.onPayResult(params.toString()), 0);
        } else {
            answer(() -> listener.onResult(-50, "unpaid"), 0);
        }
    }

    public void wdSubmitExtraData(UserExtraData data) {
        extraData.add(data);
    }

    private void answer(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void wdonActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void wdonConfigurationChanged(Configuration configuration) {
    }

    public void wdonCreate(Activity activity) {
    }

    public void wdonDestroy(Activity activity) {
    }

    public void wdonNewIntent(Intent intent) {
    }

    public void wdonPause(Activity activity) {
    }

    public void wdonRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void wdonRestart(Activity activity) {
    }

    public void wdonResume(Activity activity) {
    }

    public void wdonStart(Activity activity) {
    }

    public void wdonStop(Activity activity) {
    }
}
