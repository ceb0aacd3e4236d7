/*
 * Bridges the platform SDK (YZXSDK) and the channel SDK (HG6kwanSDK) through one lazily created
 * shared instance. init has to run first. It installs a listener that turns channel events into
 * platform result codes, starts the channel SDK with the GameID and GameKey values, and forwards
 * activity lifecycle events to the channel. At login the channel token goes to the platform, and
 * the uid in its encoded JSON reply becomes the platform user id. A payment first creates a
 * platform order and starts the channel payment only after that, while role data is sent to both
 * SDKs.
 */
package com.lanlevio.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.hg6kwan.mergeSdk.HG6kwanListener;
import com.hg6kwan.mergeSdk.HG6kwanSDK;
import com.hg6kwan.mergeSdk.merge.SDKTools;
import com.hg6kwan.mergeSdk.merge.param.PayParams;
import com.hg6kwan.mergeSdk.merge.param.UserExtraData;
import com.hg6kwan.mergeSdk.merge.verify.SDKToken;
import com.lanlevio.platfrom.core.ActivityProxyImlp;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.callback.JsonCallback;
import com.lanlevio.platfrom.verify.NTToken;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtils implements YZXSDKInitCallback {
    public static SDKUtils instance;
    /**
     * Fetched from the platform on every call, so lifecycle forwarding always uses the platform's
     * current activity rather than one captured at init.
     */
    public Activity getActivity() {
        return YZXSDK.getInstance().getActivity();
    }


    /**
     * Lazy creation with a second null check inside the lock, so two threads racing on the first
     * call still build one instance.
     */
    public static SDKUtils getInstance() {
        if (instance == null) {
            synchronized (SDKUtils.class) {
                if (instance == null) {
                    instance = new SDKUtils();
                }
            }
        }

        return instance;
    }

    public void exit() {
        YZXSDK.getInstance().toExitWithUI();
    }

    public void init() {
        final HG6kwanListener sdkListener=new HG6kwanListener() {
            @Override
            public void onIDVerification() {

            }

            @Override
            public void onInit() {
               // The channel reports no status here, and the platform is always given code 1, a
               // value MfSdkHelper treats as init success.
               YZXSDK.getInstance().onResult(1);
            }

            @Override
            public void onLoginResult(SDKToken sdkToken) {
                Map<String,Object> params=new HashMap<>();
                // Only the channel's 6k token is sent, under the key "token", for the platform to
                // resolve into a user.
                params.put("token", sdkToken.get6kToken());
                YZXSDK.getInstance().getChannelUserInfo(params, new JsonCallback<AuModul>() {
                    @Override
                    public void onFailure(Exception e) {
                        // A network or request failure ends the login with code 5, the same code
                        // used for a rejected or unreadable reply.
                        YZXSDK.getInstance().onResult(5);
                    }

                    @Override
                    public void onSuccess(AuModul auModul) {
                        String result=auModul.getData().getData();
                        // The payload arrives URL-encoded; it must be decoded before it can be
                        // parsed as JSON.
                        String decoded=URLDecoder.decode(result);
                        try {
                            JSONObject jsonObject=new JSONObject(decoded);
                            // Only code 1 counts as success. Any other code, a missing field, or
                            // an inner "data" string that is not JSON falls through to code 5.
                            if(jsonObject.getInt("code")==1){
                                JSONObject json=new JSONObject(jsonObject.getString("data"));
                                NTToken token=new NTToken();
                                // The uid is the only field copied, and it becomes the platform's
                                // SDK user id, which pay and submit read later.
                                token.setSdkUserID(json.getString("uid"));
                                YZXSDK.getInstance().onLoginResult(token);
                            }else{
                                YZXSDK.getInstance().onResult(5);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            YZXSDK.getInstance().onResult(5);
                        }
                    }
                });
            }

            @Override
            public void onLogout() {
                YZXSDK.getInstance().onLogout();
                Log.d("YZXSDK","onLogout");
            }

            @Override
            public void onPayResult(String s) {
                // Every channel pay callback is reported as code 10 whatever the string says;
                // failure and cancel come through onResult instead.
                YZXSDK.getInstance().onResult(10);
            }

            // maps channel result codes to platform result codes
            @Override
            public void onResult(int code, String msg) {
                // Both -30 and 40 map to 5, -10 maps to 2, -50 maps to 11 and 60 maps to 33. Any
                // other channel code is dropped without a platform result.
                switch (code){
                    case -30:
                    case 40:
                        YZXSDK.getInstance().onResult(5);
                        break;
                    case -10:
                        YZXSDK.getInstance().onResult(2);
                        break;
                    case -50:
                        YZXSDK.getInstance().onResult(11);
                        break;
                    case 60:
                        YZXSDK.getInstance().onResult(33);
                        break;
                        default:
                            break;
                }
            }
        };
        // The listener is set before initialization, so any callback raised while the SDK starts
        // already has a receiver.
        HG6kwanSDK.getInstance().wdSetSdkListener(sdkListener);
        // GameID and GameKey are read through SDKTools.getMetaData with the current activity as
        // context.
        HG6kwanSDK.getInstance().wdInital(getActivity(),true, SDKTools.getMetaData(getActivity(),"GameID"),SDKTools.getMetaData(getActivity(),"GameKey"));
        // initSuc is empty, so registering this object as the init callback has no effect beyond
        // the registration itself.
        YZXSDK.setinitCallback(this);
        // Each override forwards one platform lifecycle event to the matching channel method
        // without adding logic.
        YZXSDK.getInstance().registerActivity(new ActivityProxyImlp() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                HG6kwanSDK.getInstance().wdonActivityResult(requestCode,resultCode,intent);
            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {
                HG6kwanSDK.getInstance().wdonConfigurationChanged(configuration);
            }

            @Override
            public void onCreate() {
                HG6kwanSDK.getInstance().wdonCreate(SDKUtils.this.getActivity());
            }

            @Override
            public void onDestroy() {
                HG6kwanSDK.getInstance().wdonDestroy(SDKUtils.this.getActivity());
            }

            @Override
            public void onNewIntent(Intent intent) {
                HG6kwanSDK.getInstance().wdonNewIntent(intent);
            }

            @Override
            public void onPause() {
                HG6kwanSDK.getInstance().wdonPause(SDKUtils.this.getActivity());
            }

            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                HG6kwanSDK.getInstance().wdonRequestPermissionsResult(requestCode,permissions,grantResults);
            }

            @Override
            public void onRestart() {
                HG6kwanSDK.getInstance().wdonRestart(SDKUtils.this.getActivity());
            }

            @Override
            public void onResume() {
                HG6kwanSDK.getInstance().wdonResume(SDKUtils.this.getActivity());
            }

            @Override
            public void onStart() {
                HG6kwanSDK.getInstance().wdonStart(SDKUtils.this.getActivity());
            }

            @Override
            public void onStop() {
                HG6kwanSDK.getInstance().wdonStop(SDKUtils.this.getActivity());
            }
        });
    }

    @Override
    public void initSuc() {

    }

    public void login() {
        Log.d("YZXSDK","login");
        // The result arrives asynchronously through the listener's onLoginResult, not from this
        // call.
        HG6kwanSDK.getInstance().wdLogin();
    }

    public void logout() {
        HG6kwanSDK.getInstance().wdLogout();
    }

    public void pay(YZXPayParams params) {
        // The platform order is created first. The channel payment starts only inside the order
        // callback, where the order id is available. Before login there is no token, and, as in
        // onPayOrder, nothing happens.
        if (YZXSDK.getInstance().getNTToken() == null) {
            return;
        }
        Map<String, Object> paramsInfo = new WeakHashMap<>();
        // The order carries only the channel user id, under "cuserid".
        paramsInfo.put("cuserid", YZXSDK.getInstance().getNTToken().getSdkUserID());
        YZXSDK.getInstance().onPayOrder(params, paramsInfo, new YZXPayOrderCallback() {
            @Override
            public void order(YZXPayParams yzxPayParams) {
                PayParams payParams = new PayParams();
                // The coin count and ratio are fixed values that do not depend on the order.
                payParams.setCoinNum(100);
                payParams.setRatio(10);
                payParams.setProductID(yzxPayParams.getProductId());
                payParams.setProductName(yzxPayParams.getProductName());
                payParams.setProductDesc(yzxPayParams.getProductDesc());
                // Converts the platform price, which MfSdkHelper fills in fen, to yuan, so 600
                // becomes 6.
                payParams.setPrice(yzxPayParams.getPrice() / 100);// 元
                payParams.setBuyNum(1);
                payParams.setRoleID(yzxPayParams.getRoleId());
                payParams.setRoleName(yzxPayParams.getRoleName());
                // Concatenating with an empty string turns the numeric level into the text the
                // channel expects.
                payParams.setRoleLevel(yzxPayParams.getRoleLevel() + "");
                payParams.setServerID(yzxPayParams.getServerId());
                payParams.setServerName(yzxPayParams.getServerName());
                payParams.setVip("0");

                payParams.setPayNotifyUrl(yzxPayParams.getPayNotifyUrl());//支付结果回调地址
                // The platform order id is used both as pass-through data and as the order number,
                // so either one ties the channel result back to the platform order.
                payParams.setExtension(yzxPayParams.onPayOrderID());//透传参数
                payParams.setOrderID(yzxPayParams.onPayOrderID());//CP订单号
                HG6kwanSDK.getInstance().wdPay(payParams, true);
            }
        });
    }

    public void submit(YZXAnalyticsParams params) {
        // The platform is told first, and then the same role data is mapped onto the channel's
        // format.
        YZXSDK.getInstance().submitInfo(params);

        UserExtraData extraData=new UserExtraData();
        extraData.setDataType(params.getType());
        // Unlike pay, there is no token check, so this expects a completed login.
        extraData.setUserID(YZXSDK.getInstance().getNTToken().getSdkUserID());
        extraData.setRoleID(params.getRoleid());
        // TextUtils.isEmpty also treats null as empty, so a missing or "" role name is sent as
        // "default".
        String roleName= TextUtils.isEmpty(params.getRolename())?"default":params.getRolename();
        extraData.setRoleName(roleName);
        extraData.setRoleLevel(params.getRolelevel());
        extraData.setRoleCTime(params.getRoleCreateTime());
        // The role's VIP value is sent as the channel's pay level.
        extraData.setPayLevel(params.getVip());
        extraData.setServerID(params.getServerid());
        extraData.setServerName(params.getServername());
        extraData.setUserName("");
        extraData.setExtension("");
        HG6kwanSDK.getInstance().wdSubmitExtraData(extraData);
    }

    public void switchAccount() {
        HG6kwanSDK.getInstance().wdLogout();
    }
}
