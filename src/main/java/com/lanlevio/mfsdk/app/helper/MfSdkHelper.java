/*
 * Gives the game one entry point that wraps YZXGameSDK. It stores listener objects and turns the
 * SDK's numeric result codes into calls on them. init registers this helper as the SDK callback.
 * Login, logout, switch-account and pay results reach only the listeners set before those results
 * arrive. Lifecycle, touch, back and focus events are forwarded unchanged, and most Activity
 * arguments are ignored.
 */
package com.lanlevio.mfsdk.app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.MotionEvent;

import com.lanlevio.mfsdk.app.entity.MfGamePayInfo;
import com.lanlevio.mfsdk.app.entity.MfGameRoleInfo;
import com.lanlevio.mfsdk.app.service.ExitListener;
import com.lanlevio.mfsdk.app.service.InitListener;
import com.lanlevio.mfsdk.app.service.LoginListener;
import com.lanlevio.mfsdk.app.service.LogoutListener;
import com.lanlevio.mfsdk.app.service.PayListener;
import com.lanlevio.mfsdk.app.service.RoleInfoListener;
import com.lanlevio.mfsdk.app.service.SwitchAccountListener;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.platform.YZXGameSDK;
import com.lanlevio.platfrom.platform.YZXInitCallback;
import com.lanlevio.platfrom.verify.NTProductQueryResult;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.List;

public class MfSdkHelper implements YZXInitCallback {
    private static MfSdkHelper instance;
    /**
     * Each slot holds only the latest listener passed in. A slot left null makes its callback
     * print a notice and return.
     */
    private InitListener initListener;
    private PayListener payListener;
    private RoleInfoListener roleInfoListener;
    private LoginListener loginListener;
    private SwitchAccountListener switchAccountListener;
    private LogoutListener logoutListener;
    private ExitListener exitListener;

    public static MfSdkHelper getInstance() {
        if (instance == null) {
            synchronized (MfSdkHelper.class) {
                if (instance == null) {
                    instance = new MfSdkHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The context is not passed on; YZXGameSDK's attachBaseContext takes no argument.
     */
    public void attachBaseContext(Context context) {
        YZXGameSDK.getInstance().attachBaseContext();
    }

    public void dispatchTouchEvent(Activity unityPlayerActivity, MotionEvent motionEvent) {
        YZXGameSDK.getInstance().dispatchTouchEvent(motionEvent);
    }

    public void exitGame(Activity unityPlayerActivity, ExitListener exitListener) {
        // Stored before exit is called, so onExit can find the listener whenever the SDK reports
        // the exit.
        this.exitListener=exitListener;
        YZXGameSDK.getInstance().exit();
    }

    public void init(Activity unityPlayerActivity, InitListener initListener) {
        this.initListener=initListener;
        // Passing this makes the overrides below the receivers of SDK results, so those results
        // have nowhere to go before init.
        YZXGameSDK.getInstance().init(unityPlayerActivity, this);
    }

    public void login(Activity unityPlayerActivity) {
        // Login starts only when the activity exists and has window focus; otherwise the call does
        // nothing and no callback follows.
        if(unityPlayerActivity!=null&&unityPlayerActivity.hasWindowFocus()){
            YZXGameSDK.getInstance().login(unityPlayerActivity);
        }

    }

    /**
     * This only stores the listener; login is started separately.
     */
    public void loginListener(Activity unityPlayerActivity, LoginListener loginListener) {
        this.loginListener=loginListener;
    }

    public void logout(Activity unityPlayerActivity) {
        YZXGameSDK.getInstance().logOut();
    }

    public void logoutListener(Activity unityPlayerActivity, LogoutListener logoutListener) {
        this.logoutListener=logoutListener;
    }

    public void onActivityResult(Activity unityPlayerActivity, int requestCode, int resultCode, Intent intent) {
        YZXGameSDK.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    public void onBackPressed() {
        YZXGameSDK.getInstance().onBackPressed();
    }

    public void onConfigurationChanged(Configuration configuration) {
        YZXGameSDK.getInstance().onConfigurationChanged(configuration);
    }

    public void onCreate(Activity unityPlayerActivity) {
        YZXGameSDK.getInstance().onCreate();
    }

    public void onDestroy(Activity unityPlayerActivity) {
        YZXGameSDK.getInstance().onDestroy();
    }

    public void onNewIntent(Intent intent) {
        YZXGameSDK.getInstance().onNewIntent(intent);
    }

    public void onPause(Activity unityPlayerActivity) {
        YZXGameSDK.getInstance().onPause();
    }

    public void onRestart(Activity unityPlayerActivity) {
        YZXGameSDK.getInstance().onRestart();
    }

    public void onResume(Activity unityPlayerActivity) {
        YZXGameSDK.getInstance().onResume();
    }

    public void onStart(Activity unityPlayerActivity) {
        YZXGameSDK.getInstance().onStart();
    }

    public void onStop(Activity unityPlayerActivity) {
        YZXGameSDK.getInstance().onStop();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        YZXGameSDK.getInstance().onWindowFocusChanged(hasFocus);
    }

    public void pay(Activity unityPlayerActivity,  MfGamePayInfo  payInfo, PayListener payListener) {
        this.payListener=payListener;
        YZXPayParams payParams = new YZXPayParams();
        // The amount is in fen and is parsed to an integer, so "600" becomes 600.
        payParams.setPrice(Integer.valueOf(payInfo.getAmount()));//支付金额，以分为单位
        payParams.setProductName(payInfo.getWarename());//商品名称
        payParams.setBuyNum(Integer.valueOf(payInfo.getCount()));//购买数量
        payParams.setExtension1(payInfo.getExtstr());//扩展字段1
        payParams.setServerId(payInfo.getServerid());//区服ID
        payParams.setServerName(payInfo.getServername());//区服名称
        payParams.setRoleId(payInfo.getRoleid());//角色ID
        payParams.setRoleName(payInfo.getRolename());//角色名称
        payParams.setRoleLevel(Integer.valueOf(payInfo.getRolelevel()));//角色等级
        // The game's signature is passed on unchanged.
        payParams.setSign(payInfo.getSignature());
        YZXGameSDK.getInstance().pay(unityPlayerActivity, payParams);
    }

    public void reportRoleInfo(Activity unityPlayerActivity,  MfGameRoleInfo  roleInfo, RoleInfoListener roleInfoListener) {
        this.roleInfoListener=roleInfoListener;

        YZXAnalyticsParams submitExtraParams = new YZXAnalyticsParams();
        submitExtraParams.setServerid(roleInfo.getServerID());//区服ID
        submitExtraParams.setServername(roleInfo.getServerName());//区服名称
        submitExtraParams.setRoleid(roleInfo.getRoleID());//角色ID
        submitExtraParams.setRolename(roleInfo.getRoleName());//角色名称
        submitExtraParams.setRolelevel(roleInfo.getRoleLevel());//角色等级
        submitExtraParams.setType(roleInfo.getDataType());//类型
        submitExtraParams.setRoleCreateTime(roleInfo.getRoleCreateTime());//角色创建时间
        // The outcome comes back through onSubmitExtraDataResult as code 37 or 38.
        YZXGameSDK.getInstance().submitExtraData(submitExtraParams);

    }

    public void switchAccount(Activity unityPlayerActivity) {
        Log.d("switchAccount","switchAccount: ");
        YZXGameSDK.getInstance().swithAccount(unityPlayerActivity);
    }

    public void switchAccountListener(Activity unityPlayerActivity, SwitchAccountListener switchAccountListener) {
        this.switchAccountListener=switchAccountListener;
    }

    @Override
    public void onInitResult(int code, String msg) {
        if (this.initListener == null) {
            System.out.println("未设置初始化回调");
            return;
        }

        // Code 1 means success and 2 means failure; other codes are ignored.
        switch(code){
            case 1:
                this.initListener.initSuccess();
                break;
            case 2:
                this.initListener.initFail();
                break;
                default:
                    break;

        }
    }

    @Override
    public void onAuthentication(int code, boolean isAuth) {

    }

    @Override
    public void onLoginResult(int code, NTToken ntToken) {
        if (this.loginListener == null) {
            System.out.println("未设置登录回调");
            return;
        }

        switch(code){
            case 4:
                // Code 4 hands the token's data to the listener, and code 5 reports a fixed
                // failure message. Other codes are ignored.
                this.loginListener.loginSuccess(ntToken.getData());
                break;
            case 5:
                this.loginListener.loginFail("登录失败");
                break;
            default:
                break;

        }
    }

    @Override
    public void onLogout() {
        if (this.logoutListener == null) {
            System.out.println("未设置登出回调");
            return;
        }
        this.logoutListener.logoutSucess();
    }

    @Override
    public void onPayResult(int code, String msg) {
        if (this.payListener == null) {
            System.out.println("未设置支付回调");
            return;
        }
        // Codes 10 and 11 pass the SDK message on, and 33 reports a cancel with no message. Other
        // codes are ignored.
        switch(code){
            case 10:
                this.payListener.paySuccess(msg);
                break;
            case 11:
                this.payListener.payFail(msg);
                break;
            case 33:
                this.payListener.payCancel();
                break;
            default:
                break;
        }
    }

    @Override
    public void onProductQueryResult(List<NTProductQueryResult> list) {

    }

    @Override
    public void onSubmitExtraDataResult(int code) {
        if (this.roleInfoListener == null) {
            System.out.println("未设置上报信息回调");
            return;
        }
        // Code 37 means the report succeeded and 38 means it failed; nothing else reaches the
        // listener.
        switch(code){
            case 37:
                this.roleInfoListener.roleSuccess();
                break;
            case 38:
                this.roleInfoListener.roleFail();
                break;
            default:
                break;

        }
    }

    @Override
    public void onExit() {
        if (this.exitListener== null) {
            System.out.println("未设置上报信息回调");
            return;
        }
        this.exitListener.onSDKExit();
    }

    @Override
    public void onSwitchAccount(NTToken ntToken) {
        if (this.switchAccountListener== null) {
            System.out.println("未设置切换账户回调");
            return;
        }
        // The token is not used; any switch notice is reported as success.
        this.switchAccountListener.onSucess();
    }
}
