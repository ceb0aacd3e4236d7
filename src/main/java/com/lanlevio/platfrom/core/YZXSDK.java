/*
 * Acts as a shared hub between the game, the backend APIManager and channel plugins, through one
 * lazily created instance that holds the current activity, the logged-in NTToken and the
 * registered listeners. initialization stores the activity and starts the backend init. A later
 * login call exchanges channel user data for a server-side token, and pay orders and role
 * submission require that token, so login must finish before either of them. Backend outcomes
 * reach YZXSDKListener objects as result codes, and Activity lifecycle calls are forwarded to
 * registered ActivityProxyImlp callbacks. Methods that need an activity throw when none has been
 * set, so initialization or setActivity must run first.
 */
package com.lanlevio.platfrom.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.lanlevio.platfrom.api.APIManager;
import com.lanlevio.platfrom.core.config.InfoBean;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.itf.YZXSDKListener;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalytics;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPay;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.core.plugin.user.YZXUsers;
import com.lanlevio.platfrom.crash.crashutils.GsonUtil;
import com.lanlevio.platfrom.imlp.user.LoginStatus;
import com.lanlevio.platfrom.log.YZXSDKLogger;
import com.lanlevio.platfrom.model.InitModel;
import com.lanlevio.platfrom.model.LoginModel;
import com.lanlevio.platfrom.model.PayOrderModel;
import com.lanlevio.platfrom.net.http.callback.JsonCallback;
import com.lanlevio.platfrom.net.http.callback.StringCallback;
import com.lanlevio.platfrom.utils.ProgressManager;
import com.lanlevio.platfrom.utils.SDKTools;
import com.lanlevio.platfrom.utils.YZXSDKAltDialog;
import com.lanlevio.platfrom.verify.NTToken;
import com.lanlevio.platfrom.view.ui.MfShowDialog;
import com.lanlevio.platfrom.view.ui.MfYZXPayDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * YZX SDK核心类 该类被初始化后, 后续就可以被随意调用
 */
public class YZXSDK {


    /**
     * YZX SDK核心实例对象
     */
    private static YZXSDK instance;
    /**
     * Static, so it is held apart from the instance. It must be set through setinitCallback before
     * the init response arrives, or initSuc is skipped, because initialization checks for null and
     * ignores a missing callback.
     */
    private static YZXSDKInitCallback initCallback;
    /**
     * NT auth 获取token 数据
     */
    private NTToken tokenData = null;
    /**
     * 页面内容
     */
    private Activity mActivity;
    private ProgressDialog progressDialog;
    /**
     * Stays empty until a successful init response carries a non-empty ext. An empty ext in a
     * later response leaves the previous value in place.
     */
    private String initExt = "";
    /**
     * 在主线程中进行回调
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * 注册唯一回调接口
     */
    private List<YZXSDKListener> listeners = new ArrayList<>();

    /**
     * 扩展Activity回调
     */
    private List<ActivityProxyImlp> activityCallbacks = new ArrayList<>();
    /**
     * 扩展分析对象
     */
    private YZXAnalyticsParams yzxAnalyticsParams;

    private void dissmiss() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * 核心SDK实例对象获取
     *
     * @return
     */
    public static YZXSDK getInstance() {
        // Creates the single instance on the first call and returns that same object afterwards,
        // so all state below is shared by every caller.
        if (instance == null) {
            instance = new YZXSDK();
        }
        return instance;
    }

    /**
     * Called from onLoginResult once the server has accepted the login, to hand the stored token
     * to the listeners.
     */
    private void onAuthResult(NTToken data) {
        for (YZXSDKListener listener : listeners) {
            listener.onAuthResult(data);
        }
    }

    private void setInitExt(String ext) {
        this.initExt = ext;
    }

    /**
     * Passing null turns off the initSuc notification, because initialization checks for null
     * before calling it.
     */
    public static void setinitCallback(YZXSDKInitCallback callback) {
        initCallback = callback;
    }

    private void showDialog() {

        progressDialog = new ProgressDialog(getInstance().getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    public void attachBaseContext() {
        if (activityCallbacks != null) {
            // Forwards in registration order to every callback added through registerActivity. The
            // other lifecycle forwarders below use the same loop.
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.attachBaseContext();
            }
        }
    }

    public void collect(Map<String, Object> params) {
        // The outcome goes to the listeners and nothing is returned to the caller. Success gives
        // code 37 with the server's response text, and failure gives code 38 with a fixed message.
        APIManager.getInstance().collect(params, new StringCallback() {

            @Override
            public void onFailure(Exception e) {
                onResult(38, "收集事件失败");
            }

            @Override
            public void onSuccess(String result) {
                onResult(37, result);
            }
        });
    }

    public void dispatchTouchEvent(MotionEvent event) {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.dispatchTouchEvent(event);
            }
        }
    }

    /**
     * SDK退出  预留方法
     */
    public void exit() {
        for (YZXSDKListener listener : listeners) {
        }
    }

    public Activity getActivity() {
        // Throws instead of returning null. Any method that needs the activity, such as dialogs,
        // toasts, and meta-data or config reads, fails until initialization or setActivity has
        // supplied one.
        if (mActivity == null) {
            throw new NullPointerException("getActivity:2");
        }
        return mActivity;
    }

    public void getChannelUserInfo(Map<String, Object> userInfoMap, JsonCallback jsonCallback) {
        // Unlike the other request methods, the outcome goes straight to the caller's callback and
        // not to the listeners.
        APIManager.getInstance().getChannelToken(userInfoMap, jsonCallback);
    }

    public String getInitExt() {
        return initExt;
    }


    /**
     * 获取meta-data值
     *
     * @param context
     * @param metaKey
     * @return
     */
    public String getMetaData(final Context context, final String metaKey) {
        return SDKTools.getMetaData(context, metaKey);
    }

    /**
     * 获取meta-data值
     *
     * @param metaKey
     * @return
     */
    public String getMetaData(final String metaKey) {
        // Reads from the current activity, so this overload throws when no activity is set. The
        // overload above avoids that by taking a context.
        return SDKTools.getMetaData(getActivity(), metaKey);
    }

    public NTToken getNTToken() {

        return tokenData;
    }


    /**
     * 支付私钥。。。
     *
     * @return
     */
    public String getPayPrivateKey() {
        return "";
    }

    /**
     * 获取请求SDK 动态配置字段对象
     *
     * @return
     */
    public SDKParams getSDKParams(Context context) {
        // The properties file is read from assets on each call and wrapped in a new SDKParams.
        // Nothing here caches it.
        Map<String, String> params = SDKTools.getAssetPropConfig(context, "yzx_config.properties");
        return new SDKParams(params);
    }

    public int getSubChannel() {
        return 0;
    }

    public YZXAnalyticsParams getYZXAnalyticsParams() {
        return yzxAnalyticsParams;
    }

    /**
     * 部分渠道初始化等相关操作
     */
    public void initialization(final Activity activity) {
        // The activity is stored first so that getActivity works inside the response callbacks
        // below.
        mActivity = activity;
        // The user and pay plugins are initialized before the backend request, whatever its
        // outcome.
        YZXUsers.getInstance().init();
        YZXPay.getInstance().init();
        try {
            System.out.println("开始初始化");
            // The init request is sent with an empty parameter map. A failed request and a non-200
            // code both end in result code 2 plus a long toast.
            APIManager.getInstance().init(new HashMap<String, Object>(), new JsonCallback<InitModel>() {

                @Override
                public void onFailure(Exception e) {
                    System.out.println("onFailure:");
                    e.printStackTrace();
                    onResult(2, "YZX初始化错误 请检查您的参数");
                    Toast.makeText(activity, "初始化错误,请检查您的基本参数是否配置正确", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(final InitModel result) {
                    if (result.getCode() == 200) {
                        System.out.println("初始化成功");
                        // A notice with non-empty content takes priority. The game url, ext and
                        // initSuc steps are wrapped in a Runnable given to the dialog, so they
                        // happen only when the dialog runs it. Without a notice, the same three
                        // steps run at once in the else branch.
                        if (result.getData().getNotice() != null && result.getData().getNotice().getContent().length() > 0) {
                            MfShowDialog.getInstance().showNoticDialog(getActivity(), GsonUtil.GsonString(result.getData().getNotice()), 1, GsonUtil.GsonString(result), new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(result.getData().getGameurl())) {
                                        // The game url is reported to the listeners as code 41,
                                        // and only when it is present.
                                        onResult(41, result.getData().getGameurl());
                                    }
                                    if (!TextUtils.isEmpty(result.getData().getExt())) {
                                        setInitExt(result.getData().getExt());
                                    }
                                    if (initCallback != null) {
                                        initCallback.initSuc();
                                    }
                                }
                            });

                        } else {
                            if (!TextUtils.isEmpty(result.getData().getGameurl())) {
                                onResult(41, result.getData().getGameurl());
                            }
                            if (!TextUtils.isEmpty(result.getData().getExt())) {
                                setInitExt(result.getData().getExt());
                            }
                            if (initCallback != null) {
                                initCallback.initSuc();
                            }
                        }
                        // Runs right after either branch, so analytics starts without waiting for
                        // the notice dialog's Runnable.
                        YZXAnalytics.getInstance().init(activity);
                    } else {
                        System.out.println("YZX初始化错误:");
                        onResult(2, "YZX初始化错误 请检查您的参数");
                        Toast.makeText(activity, "初始化错误,请检查您的基本参数是否配置正确", Toast.LENGTH_LONG).show();
                    }

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown while starting the request are only logged and swallowed. The
            // listeners get no result code for them.
            YZXSDKLogger.e(e.toString());
        }
    }

    public boolean isAuto() {
        return false;
    }

    /**
     * 是否为调试模式（读取配置项 IS_DEBUG）
     *
     * @return
     */

    public boolean isDebug() {

        // Reads the config on each call. Only the exact, case-sensitive string true enables debug,
        // so TRUE, false or an empty value all give false.
        SDKParams params = getSDKParams(getActivity());
        if (TextUtils.isEmpty(params.getString("IS_DEBUG"))) {
            return false;
        } else if (params.getString("IS_DEBUG").equals("true")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 判断是否登录
     *
     * @return
     */
    public boolean isLogin() {
        // Logged in means a token exists and its sdkUserID is non-empty. Pay and role submission
        // check openid instead, which onLoginResult fills from the server response.
        if (getNTToken() == null) {
            return false;
        } else if (TextUtils.isEmpty(getNTToken().getSdkUserID())) {
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first registered callback receives activity results, unlike the lifecycle
        // forwarders that loop over all callbacks.
        if (activityCallbacks != null && !activityCallbacks.isEmpty()) {
            activityCallbacks.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onAuthentication(int code, boolean status) {
        for (YZXSDKListener listener : listeners) {
            listener.onAuthentication(code, status);
        }
    }

    public void onBackPressed() {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onBackPressed();
            }
        }
    }

    public void onConfigurationChanged(Configuration config) {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onConfigurationChanged(config);
            }
        }
    }

    public void onCreate() {
        Log.d("Test->", "onCreate: " + activityCallbacks);
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onCreate();
            }
        }
    }

    public void onDestroy() {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onDestroy();
            }
        }
    }

    public void onInstall() {
        Log.d("Test->", "onCreate: " + activityCallbacks);
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onInstall();
            }
        }
    }

    /**
     * 用户登录后数据回调
     *
     * @param results NT Token数据对象
     */
    public void onLoginResult(NTToken results) {
        // Delegates with no extra user info and no success callback.
        onLoginResult(results, null);
    }

    public void onLoginResult(final NTToken results, Map<String, Object> userInfo) {
        onLoginResult(results, userInfo, null);
    }


    /**
     * 用户登录后数据回调
     *
     * @param results    NT Token数据对象
     * @param userInfo   sdkparm  sdkExtension拓展字段
     * @param baseStatus 登录成功回调
     */
    public void onLoginResult(final NTToken results, Map<String, Object> userInfo, final LoginStatus baseStatus) {
        // results must not be null. A map supplied by the caller is filled in place with the token
        // fields below, so this call changes the caller's map.
        if (userInfo == null) {
            userInfo = new HashMap<>();
        }
        userInfo.put("params", results.getExtension());
        userInfo.put("openid", results.getSdkUserID());
        userInfo.put("sdkindex", results.getSdkindex());
        userInfo.put("username", results.getSdkUsername());
        userInfo.put("nickname", results.getNickname());
        // Failure paths: a failed request or a non-200 code reports code 5. With code 200, a
        // reg_limit of 1 plus a non-empty tip shows notice dialog type 2 and stops there. The
        // stored token is then unchanged and baseStatus is not called.
        APIManager.getInstance().getToken(userInfo, new JsonCallback<LoginModel>() {

            @Override
            public void onFailure(Exception e) {
                onResult(5, "登录失败");
            }

            @Override
            public void onSuccess(LoginModel result) {
                if (result.getCode() == 200) {
                    if (result.getData().getReg_limit() == 1 && !TextUtils.isEmpty(result.getData().getTip_msg())) {
                        MfShowDialog.getInstance().showNoticDialog(getActivity(), GsonUtil.GsonString(result.getData()), 2, null, null);
                    } else {
                        // Server values are copied into the caller's token object, which then
                        // becomes the stored token. Later getNTToken calls return this same
                        // object, with the openid set through setOpnenid that pay and role
                        // submission need.
                        results.setOpnenid(result.getData().getOpenid());
                        results.setChannelid(result.getData().getChannelid());
                        results.setSign(result.getData().getSign());
                        results.setTimeStamp(result.getData().getTs());
                        results.setData(GsonUtil.GsonString(result));
                        results.setSuc(true);
                        tokenData = results;
                        for (YZXSDKListener listener : listeners) {
                            YZXSDK.this.onAuthResult(results);
                        }
                        // baseStatus is optional. It receives the stored token only after the
                        // listeners have been notified.
                        if (baseStatus != null) {
                            baseStatus.onSuccess(tokenData);
                        }
                    }
                } else {
                    onResult(5, "登录失败");
                }
            }

        });
    }

    /**
     * 注销登录数据通知
     */
    public void onLogout() {
        // The token is cleared before notifying, so listeners already see isLogin as false. Every
        // listener gets onLogout and then onSwitchAccount.
        tokenData = null;
        for (YZXSDKListener listener : listeners) {
            listener.onLogout();
            listener.onSwitchAccount();
        }
    }


    public void onNewIntent(Intent intent) {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onNewIntent(intent);
            }
        }
    }

    public void onPause() {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onPause();
            }
        }
    }

    /**
     * 创建订单
     *
     * @param payParams
     * @param callback
     */
    public void onPayOrder(YZXPayParams payParams, YZXPayOrderCallback callback) {
        // Delegates with a fresh backend parameter map and the same callback.
        onPayOrder(payParams, null, callback);
    }

    /**
     * 创建订单
     *
     * @param payParams
     * @param sdkParams
     * @param callback
     */
    public void onPayOrder(final YZXPayParams payParams, Map<String, Object> sdkParams, final YZXPayOrderCallback callback) {
        if (sdkParams == null) {
            sdkParams = new HashMap<>();
        }
        // Without a token or an openid the method returns silently, with no dialog, toast or
        // callback.
        if (getNTToken() == null || TextUtils.isEmpty(getNTToken().getOpenid())) {
            return;
        }
        // The map is filled in place with token and order fields. Buy count and role level are
        // concatenated with an empty string to become text, so a buy count of 2 is sent as the
        // string 2.
        sdkParams.put("openid", getNTToken().getOpenid());
        sdkParams.put("warename", payParams.getProductName());
        sdkParams.put("paybill", payParams.getPrice());
        sdkParams.put("count", payParams.getBuyNum() + "");
        sdkParams.put("extstr", payParams.getExtension1());
        sdkParams.put("serverid", payParams.getServerId());
        sdkParams.put("servername", payParams.getServerName());
        sdkParams.put("roleid", payParams.getRoleId());
        // Only the role name is URL-encoded, through the single-argument encode, which uses the
        // platform default charset. payParams must therefore carry a non-null role name.
        sdkParams.put("rolename", URLEncoder.encode(payParams.getRoleName()));
        sdkParams.put("rolelevel", payParams.getRoleLevel() + "");
        sdkParams.put("signature", payParams.getSign());
        sdkParams.put("cuid", getNTToken().getSdkUserID());
        sdkParams.put("cusername", getNTToken().getSdkUsername());
        // The progress dialog is shown before the request. It is dismissed on the failure path and
        // on the success path before any result handling.
        final ProgressDialog dialog = ProgressManager.creat(getActivity());
        ProgressManager.show(dialog);
        APIManager.getInstance().onPayOrder(sdkParams, new JsonCallback<PayOrderModel>() {

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(getActivity(), "订单创建失败", Toast.LENGTH_LONG).show();
                ProgressManager.dismiss(dialog);
            }

            @Override
            public void onSuccess(PayOrderModel result) {
                ProgressManager.dismiss(dialog);
                if (result.getCode() == 200) {
                    // A pay_limit of 1 with a non-empty tip shows notice dialog type 3. A
                    // pay_change of 1 shows the H5 pay page at the order's url. In both cases the
                    // callback is never called.
                    if (result.getData().getPay_limit() == 1 && !TextUtils.isEmpty(result.getData().getTip_msg())) {
                        MfShowDialog.getInstance().showNoticDialog(getActivity(), GsonUtil.GsonString(result.getData()), 3, null, null);
                    } else if (result.getData().getPay_change() != 1) {
                        // The order response is copied onto the caller's payParams, and
                        // callback.order then receives that same object. Extension1 and Extension2
                        // both get the response's data field.
                        payParams.setPayNotifyUrl(result.getData().getNotifyurl());
                        payParams.setSign(result.getData().getSign());
                        payParams.setTime(result.getData().getTime());
                        payParams.setExtension1(result.getData().getData());
                        payParams.setOrderID(result.getData().onPayOrderid());
                        payParams.setTransid(result.getData().getTransid());
                        payParams.setExtension2(result.getData().getData());
                        payParams.setCkey(result.getData().getCkey());
                        payParams.setCorderid(result.getData().getCorderid());
                        payParams.setPaykey(result.getData().getPaykey());
                        payParams.setGamemoney(result.getData().getGamemoney());
                        payParams.setTradecode(result.getData().getTradecode());
                        payParams.setOrderData(result.getData().getOrderData());
                        payParams.setStatus(result.getData().getStatus());
                        payParams.setGoodsid(result.getData().getGoodsid());
                        callback.order(payParams);
                    } else {
                        // The H5 pay dialog is shown through the activity's framework
                        // FragmentManager.
                        MfYZXPayDialog payDialog = new MfYZXPayDialog();
                        payDialog.setUrl(result.getData().getUrl());
                        payDialog.show(getActivity().getFragmentManager(), "MfYZXPayDialog");
                    }
                } else {
                    // A non-200 code only shows a toast, and callback is not called, the same as
                    // on request failure.
                    Toast.makeText(getActivity(), "订单创建失败", Toast.LENGTH_LONG).show();
                }
            }

        });
    }

    /**
     * 支付结果回调
     *
     * @param code    状态码
     * @param message 状态码描述
     */
    public void onPayResult(int code, String message) {
        // Pay outcomes reach the listeners only through this method. onPayOrder does not call it.
        for (YZXSDKListener listener : listeners) {
            listener.onPayResult(code, message);
        }
    }

    public void onRequestPermissionResult() {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onRequestPermissionResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Forwards only to the first registered callback. The three-argument onRequestPermissionResult
     * above forwards to all of them.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallbacks != null && !activityCallbacks.isEmpty()) {
            activityCallbacks.get(0).onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    public void onRestart() {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onRestart();
            }
        }
    }

    /**
     * SDK数据回调通知
     *
     * @param code 状态码
     */
    public void onResult(int code) {
        // Sends the code with an empty message.
        onResult(code, "");
    }

    /**
     * SDK数据回调通知
     *
     * @param code    状态码
     * @param message 状态码描述
     */
    public void onResult(int code, String message) {
        // Every result code in this class reaches the listeners here, in registration order. With
        // no listener set, the results are dropped.
        for (YZXSDKListener listener : listeners) {
            listener.onResult(code, message);
        }
    }

    public void onResume() {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onResume();
            }
        }
    }

    public void onStart() {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onStart();
            }
        }
    }


    /**
     * Forwards onStart to every callback, the same as onStart does.
     */
    public void onStatr() {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onStart();
            }
        }
    }

    public void onStop() {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onStop();
            }
        }
    }

    /**
     * 切换账号通知
     */
    public void onSwitchAccount() {
        for (YZXSDKListener listener : listeners) {
            listener.onSwitchAccount();
        }
    }

    public void onSwitchAccount(NTToken data) {

    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (activityCallbacks != null) {
            for (ActivityProxyImlp callback : activityCallbacks) {
                callback.onWindowFocusChanged(hasFocus);
            }
        }
    }

    /**
     * Activity的可扩展回调  由渠道根据需求扩展 onCreate()  onStart(); onStop()  onResume() onPause() onDestroy() onRestart()
     *
     * @param activityCallback
     */
    public void registerActivity(ActivityProxyImlp activityCallback) {
        // Null callbacks and ones already registered (compared by equals) are ignored, so each
        // registered callback gets every lifecycle event once.
        if (!activityCallbacks.contains(activityCallback) && activityCallback != null) {
            activityCallbacks.add(activityCallback);
            Log.d("", "onCreate: registerActivity" + activityCallback);
        }

    }

    public void runOnMainThread(Runnable runnable) {
        // The handler is created with the field on the main looper and is not reassigned here, so
        // the post branch is the one taken. The runnable runs on a later turn of the main loop,
        // even when called from the main thread.
        if (mainThreadHandler != null) {
            mainThreadHandler.post(runnable);
        } else if (mActivity != null) {
            mActivity.runOnUiThread(runnable);
        }
    }

    /**
     * 设置当前Activity
     *
     * @param activity
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setAntiAddictionStatus(int status) {
        // Requires a stored token. With none, getNTToken returns null and this call throws.
        getNTToken().setAntiAddictionStatus(status);

    }

    public void setNTToken(NTToken token) {
        this.tokenData = token;
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setSDKListener(YZXSDKListener listener) {
        // Clearing first means only the latest listener stays registered, and each call replaces
        // the previous one.
        listeners.clear();
        if (!listeners.contains(listener) && listeners != null) {
            listeners.add(listener);
        }
    }


    public void setSupportAuth(boolean bAuth) {
        // Like setAntiAddictionStatus, this throws unless a token is stored.
        getNTToken().setSupportAuth(bAuth);
    }

    public void setYZXAnalyticsParams(YZXAnalyticsParams o) {
        yzxAnalyticsParams = o;
    }

    /**
     * 小提示
     *
     * @param message
     */
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    public void submitInfo(YZXAnalyticsParams info) {
        // The params are stored before the token check, so getYZXAnalyticsParams returns them even
        // when no request is sent.
        this.yzxAnalyticsParams = info;
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Without a token openid, nothing is sent and no result code is reported.
        if (getNTToken() == null || TextUtils.isEmpty(getNTToken().getOpenid())) {
            return;
        }
        map.put("openid", getNTToken().getOpenid());
        map.put("serverid", info.getServerid());
        map.put("servername", info.getServername());
        map.put("roleid", info.getRoleid());
        map.put("rolename", info.getRolename());
        map.put("rolelevel", info.getRolelevel());
        map.put("type", info.getType());
        // Success reports code 37 and failure code 38, both with an empty message. The response
        // body is not passed on.
        APIManager.getInstance().submitInfo(map, new JsonCallback<InfoBean>() {


            @Override
            public void onFailure(Exception e) {
                onResult(38, "");
            }


            @Override
            public void onSuccess(InfoBean result) {
                onResult(37, "");
            }

        });
    }

    /**
     * 退出游戏
     */
    public void toExit() {
        // Brings up the home screen and then kills the current process, so the launcher is started
        // before the process ends.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(home);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Activity.ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses(getActivity().getPackageName());
    }

    public void toExitWithUI() {
        // Asks for confirmation first. The first Runnable exits through toExit, and the second
        // does nothing.
        YZXSDKAltDialog.showDialog(getActivity(), true, "温馨提示", "真的要退出游戏嘛", "", new Runnable() {
            @Override
            public void run() {
                toExit();
            }
        }, new Runnable() {
            @Override
            public void run() {

            }
        });
    }
}
