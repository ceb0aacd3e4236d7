/*
 * Hosts the H5 game in a full-screen DWebView and bridges its JavaScript calls to YZXGameSDK.
 * onCreate builds the view and starts SDK init with this activity as the callback. initView then
 * registers a YZXJavascriptInterface whose service is this activity, so page calls such as Login,
 * Pay and SaveData arrive here. Requests with a CompletionHandler keep it in a field, and the
 * later SDK callbacks complete that stored handler with a CallBackModel serialized to JSON. Init
 * code 41 supplies the game URL in mUrl, and a login result of 4 loads it; ntToken and LOGIN_CODE
 * keep the latest login for Login to report back to the page.
 */
package com.synofen.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dsbridge.CompletionHandler;
import com.dsbridge.DWebView;
import com.dsbridge.YZXJavascriptInterface;
import com.dsbridge.YeZiXService;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lanlevio.game.SupportMethod;
import com.lanlevio.mfsdk.app.helper.MfSdkHelper;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.crash.AppLifecycleHandler;
import com.lanlevio.platfrom.crash.crashutils.GsonUtil;
import com.lanlevio.platfrom.log.YZXSDKLogger;
import com.lanlevio.platfrom.model.CallBackModel;
import com.lanlevio.platfrom.model.PayJSModel;
import com.lanlevio.platfrom.model.RoleModel;
import com.lanlevio.platfrom.platform.YZXGameSDK;
import com.lanlevio.platfrom.platform.YZXInitCallback;
import com.lanlevio.platfrom.utils.CheckDoubleClick;
import com.lanlevio.platfrom.utils.SDKNetworkUtils;
import com.lanlevio.platfrom.verify.NTProductQueryResult;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewActivityDologin extends Activity implements YeZiXService, YZXInitCallback {
    /**
     * Code from the latest onLoginResult; Login treats 4 as success. Because it is static, every
     * instance shares it and it survives the activity being recreated.
     */
    public static int LOGIN_CODE = 10000;

    /**
     * Game page address, set only when init code 41 delivers a msg containing "http".
     * shouldOverrideUrlLoading also compares link hosts against it.
     */
    String mUrl;
    private DWebView mWeb;
    private YZXJavascriptInterface yzxJavascriptInterface;
    /**
     * Stored so that an SDK callback arriving later can answer the JS request; each new request
     * replaces the handler from the previous one.
     */
    private CompletionHandler<Object> mLoginCompletionHandler;
    private CompletionHandler<Object> mPayCompletionHandler;
    private CompletionHandler<Object> mSaveDataCompletionHandler;
    /**
     * One-shot flag shared by onPageStarted and the string overload of shouldOverrideUrlLoading.
     * Only the first of those calls issues an explicit loadUrl.
     */
    private boolean isLoadUrl = false;
    /**
     * Token from the latest onLoginResult; onLogout and onDestroy set it back to null.
     */
    private NTToken ntToken;

    private void initView(){
        // Remote debugging of page content is enabled only when the app is built debuggable.
        DWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        yzxJavascriptInterface = new YZXJavascriptInterface(WebviewActivityDologin.this);
        // Registers the bridge object without a namespace, so the page calls its methods by their
        // bare names.
        mWeb.addJavascriptObject(yzxJavascriptInterface, null);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WebSettings webSettings = mWeb.getSettings();
        webSettings.setUseWideViewPort(true);//关键点
        webSettings.setLoadWithOverviewMode(true);
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen density picks the default zoom. For example, 240 dpi (HIGH) gives FAR, 160
        // (MEDIUM) gives MEDIUM and 120 (LOW) gives CLOSE. XHIGH and TV also give FAR, and any
        // other density, such as XXHIGH, falls through to MEDIUM.
        int mDensity = displayMetrics.densityDpi;
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // The explicit loadUrl fires onPageStarted again, and setting the flag first keeps
                // that second call from loading once more.
                if (!isLoadUrl) {
                    isLoadUrl = true;
                    webView.loadUrl(url);
                }
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load rather than proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 只有游戏自己的域名在这里打开（页面可以调用 SDK），其他链接交给浏览器
                if (!TextUtils.equals(request.getUrl().getHost(), Uri.parse(mUrl).getHost())) {
                    // For example, if mUrl is on game.example and the link goes to other.example,
                    // the link is sent as ACTION_VIEW to another app. Returning true in both
                    // branches means the WebView never navigates on its own.
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Same-host links are loaded in this view so the page keeps access to the
                    // bridge.
                    view.loadUrl(request.getUrl().toString());
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Uses the same flag as onPageStarted. Because this returns true, the WebView
                // never loads the url itself here, so only the first url passed through this path
                // is loaded.
                if (!isLoadUrl) {
                    isLoadUrl = true;
                    webView.loadUrl(url);
                }
                return true;
            }
        });
        // From here the interface passes each JS call to this activity's YeZiXService methods.
        yzxJavascriptInterface.setService(this);
    }

    /**
     * @param o  为H5不用关注
     * @param completionHandler 运行结果回调给h5
     */
    @Override
    public void InitDSBridge(Object o, CompletionHandler<Object> completionHandler) {
        // For example, connection type 1 yields
        // {"Bridge":"AndroidSDKBridge","NetworkType":"WIFI"}. Types 2, 3 and 4 map to 2G, 3G and
        // 4G, and any other value keeps the no-network text.
        Map<String,Object> jsonMap = new HashMap<>();
        jsonMap.put("Bridge","AndroidSDKBridge");
        int networkType = SDKNetworkUtils.getConnectedType(this);
        String networkStatus = "没有网络";
        if (networkType == 1) {
            networkStatus = "WIFI";
        } else if (networkType == 4) {
            networkStatus = "4G";
        } else if (networkType == 3) {
            networkStatus = "3G";
        } else if (networkType == 2) {
            networkStatus = "2G";
        }
        jsonMap.put("NetworkType",networkStatus);
        completionHandler.complete(GsonUtil.GsonString(jsonMap));

    }

    /**
     * @param info 需要查询的方法
     * @param completionHandler 是否支持该方法回调给h5
     */
    @Override
    public void IsHasMethod(Object info, CompletionHandler<Object> completionHandler) {
        YZXSDKLogger.d(info.toString());
        try {
            // Expects JSON such as {"MethodName":"Pay"}; a missing key passes an empty string to
            // SupportMethod. A parse failure only prints the stack trace, and the handler is never
            // completed.
            JSONObject jsonObject = new JSONObject(info.toString());
            String methodName = jsonObject.optString("MethodName");
            boolean supportMethod = SupportMethod.isSupportMethod(methodName);
            Map<String, Object> jsonMap = new HashMap<>();
            if (supportMethod) {
                jsonMap.put("status",200);
                jsonMap.put("statusText","支持");
            } else {
                jsonMap.put("status",-200);
                jsonMap.put("statusText","不支持");
            }
            completionHandler.complete(GsonUtil.GsonString(jsonMap));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param o  为H5不用关注
     * @param completionHandler 运行结果回调给h5 若成功通知H5登录成功，失败回调并通知失败
     */
    @Override
    public void Login(Object o, CompletionHandler<Object> completionHandler) {
        // The handler is stored before the throttle check, so it is replaced even when this call
        // is then ignored.
        this.mLoginCompletionHandler = completionHandler;
        // A rapid repeat call returns with no reply.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        } else {
            // Without a token holding an openid, Login sends no reply, and onLoginResult does not
            // complete the stored handler either.
            if (ntToken != null && !TextUtils.isEmpty(ntToken.getOpenid())) {
                //将SDK登录成功返回的数据回调给H5
                CallBackModel callBackModel = new CallBackModel();
                // Only a last login code of 4 counts as success, which sends status 1 with the
                // openid, timestamp, sign and channelid. Any other code re-runs SDK init, which
                // leads back to login through onInitResult, and replies with status 0.
                if (LOGIN_CODE == 4) {
                    callBackModel.setStatus(1);
                    callBackModel.setStatusText("登录成功");
                    CallBackModel.DataBean dataBean = new CallBackModel.DataBean();
                    dataBean.setOpenid(ntToken.getOpenid());
                    dataBean.setTimestamp(ntToken.getTimeStamp());
                    dataBean.setSign(ntToken.getSign());
                    dataBean.setChannelid(ntToken.getChannelid());
                    callBackModel.setData(dataBean);
                } else {
                    YZXGameSDK.getInstance().init(this, this);
                    callBackModel.setStatus(0);
                    callBackModel.setStatusText("登录失败");
                }
                if (mLoginCompletionHandler != null) {
                    mLoginCompletionHandler.complete(GsonUtil.GsonString(callBackModel));
                }
            }
        }
    }

    /**
     * @param o  为H5不用关注
     */
    @Override
    public void Logout(Object o) {
        YZXGameSDK.getInstance().logOut();
    }

    /**
     * @param o  为H5不用关注
     * @param completionHandler 运行结果回调给h5 若成功通知H5支付成功，失败回调并通知失败
     */
    @Override
    public void Pay(Object o, CompletionHandler<Object> completionHandler) {
        this.mPayCompletionHandler = completionHandler;
        // o must be JSON for PayJSModel. Bill, Count and RoleLevel are strings parsed with
        // Integer.valueOf, so a Bill of "600" becomes a price of 600, while a non-numeric value
        // throws NumberFormatException.
        PayJSModel payJSModel = GsonUtil.GsonToBean(o.toString(), PayJSModel.class);
        YZXPayParams payParams = new YZXPayParams();
        payParams.setProductName(payJSModel.getWareName());
        payParams.setPrice(Integer.valueOf(payJSModel.getBill()));
        payParams.setBuyNum(Integer.valueOf(payJSModel.getCount()));
        payParams.setExtension1(payJSModel.getExtStr());
        payParams.setServerId(payJSModel.getServerID());
        payParams.setServerName(payJSModel.getServerName());
        payParams.setRoleId(payJSModel.getRoleID());
        payParams.setRoleName(payJSModel.getRoleName());
        payParams.setRoleLevel(Integer.valueOf(payJSModel.getRoleLevel()));
        payParams.setSign(payJSModel.getSignature());
        // The reply to the page comes later, from onPayResult.
        YZXGameSDK.getInstance().pay(this, payParams);
    }

    /**
     * @param o  为H5不用关注
     */
    @Override
    public void SwitchAccount(Object o) {
        YZXGameSDK.getInstance().swithAccount(this);
    }

    /**
     * @param o  为H5不用关注
     */
    @Override
    public void Toast(Object o) {
        // A null message is ignored; anything else is shown as text for the long duration.
        if (o == null) {
            return;
        } else {
            Toast.makeText(this, o.toString(), Toast.LENGTH_LONG).show();
        }
        try {
            JSONObject jsonObject = new JSONObject(o.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param o  为H5不用关注
     */
    @Override
    public void UserCenter(Object o) {

    }

    /**
     * @param o  为H5不用关注
     * @param completionHandler 运行结果回调给h5 其他接口也是如此不再赘述
     */
    @Override
    public void SaveData(Object o, CompletionHandler<Object> completionHandler) {
        this.mSaveDataCompletionHandler = completionHandler;
        // Parses the role JSON. A null result returns without a reply, but the handler stays
        // stored. The reply comes from onSubmitExtraDataResult or statusCallBack.
        RoleModel roleModel = GsonUtil.GsonToBean(o.toString(), RoleModel.class);
        if (roleModel == null) {
            return;
        }
        YZXAnalyticsParams yzxAnalyticsParams = new YZXAnalyticsParams();
        yzxAnalyticsParams.setServername(roleModel.getServerName());
        yzxAnalyticsParams.setRoleid(roleModel.getRoleID());
        yzxAnalyticsParams.setServerid(roleModel.getServerID());
        yzxAnalyticsParams.setRolename(roleModel.getRoleName());
        yzxAnalyticsParams.setRolelevel(roleModel.getRoleLevel());
        yzxAnalyticsParams.setType(roleModel.getDataType());
        YZXGameSDK.getInstance().submitExtraData(yzxAnalyticsParams);
    }

    /**
     * @param o  为H5不用关注
     * @param completionHandler 运行结果回调给h5 其他接口也是如此不再赘述
     */
    @Override
    public void Share(Object o, CompletionHandler<Object> completionHandler) {

    }


    /**
     * 初始化结果回调：成功后延迟2秒登录，41时msg为游戏地址
     */
    @Override
    public void onInitResult(int code, String msg) {
        // Codes other than 1 and 41 are ignored. The game page loads only if code 41 set mUrl
        // before login code 4 arrives.
        switch (code) {
            case 1:
                // Handler() binds to the looper of the calling thread, so this callback must run
                // on a thread that has a Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MfSdkHelper.getInstance().login(WebviewActivityDologin.this);
                    }
                }, 2 * 1000);
                break;
            case 41:
                if (msg != null && msg.contains("http")) {
                    mUrl = msg;
                } else {
                    // A null msg, or one without "http", ends the activity because there is no
                    // page to load.
                    finish();
                    System.gc();
                }
                break;
        }

    }

    /**
     * 登录SDK成功后执行登录游戏
     */
    @Override
    public void onLoginResult(int code, NTToken ntToken) {
        // Both values are stored before the code is checked, so a failed login also replaces them
        // and later makes Login reply with failure.
        this.ntToken = ntToken;
        LOGIN_CODE = code;
        if (code == 4) {
            // For example, if code 4 arrives before init code 41 has set mUrl, login is requested
            // again. This repeats until both the URL and the token are present.
            if (TextUtils.isEmpty(mUrl) || this.ntToken == null) {
                MfSdkHelper.getInstance().login(WebviewActivityDologin.this);
            } else {
                mWeb.loadUrl(mUrl);
            }
        }
    }

    /**
     * 支付结果回调
     */
    @Override
    public void onPayResult(int code, String msg) {
        CallBackModel callBackModel = new CallBackModel();
        // Only 10 counts as success. Only the handler from the most recent Pay call is answered.
        if (code == 10) {
            callBackModel.setStatus(1);
            callBackModel.setStatusText("支付成功");
        } else {
            callBackModel.setStatus(0);
            callBackModel.setStatusText("支付失败");
        }
        if (mPayCompletionHandler != null) {
            mPayCompletionHandler.complete(GsonUtil.GsonString(callBackModel));
        }
    }

    /**
     * 退出回调
     */
    @Override
    public void onExit() {
        // Reached after the SDK exit flow that the back key starts in onKeyDown.
        finish();
    }

    /**
     * 游戏提交角色信息回调
     *
     * @param code 结果码
     */
    @Override
    public void onSubmitExtraDataResult(int code) {
        CallBackModel callBackModel = new CallBackModel();
        // Only 37 counts as success. The reply goes to the handler from the latest SaveData call.
        if (code == 37) {
            callBackModel.setStatus(1);
            callBackModel.setStatusText("发送成功");
        } else {
            callBackModel.setStatus(0);
            callBackModel.setStatusText("发送失败");
        }
        if (mSaveDataCompletionHandler != null) {
            mSaveDataCompletionHandler.complete(GsonUtil.GsonString(callBackModel));
        }
    }

    @Override
    public void onLogout() {
        // Clearing the token makes Login send nothing until a new login. The re-init then leads to
        // a fresh login through onInitResult.
        ntToken = null;
        YZXGameSDK.getInstance().init(WebviewActivityDologin.this, WebviewActivityDologin.this);
    }

    @Override
    public void onProductQueryResult(List<NTProductQueryResult> list) {

    }

    @Override
    public void onSwitchAccount(NTToken ntToken) {
        // The new token passed in is not stored here. The re-init leads to a login, and
        // onLoginResult then records the token.
        YZXGameSDK.getInstance().init(WebviewActivityDologin.this, WebviewActivityDologin.this);
    }

    @Override
    public void onAuthentication(int code, boolean isAuth) {
    }


    /**
     * Activity生命周期开始
     *
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title removal and fullscreen flags are set before super.onCreate and setContentView,
        // because window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        mWeb = new DWebView(this);
        setContentView(mWeb);
        // Init starts before the bridge is wired in initView; its result arrives through
        // onInitResult.
        YZXGameSDK.getInstance().init(this,this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle step is forwarded to the SDK after the framework call.
        YZXGameSDK.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        YZXGameSDK.getInstance().onResume();
        if (mWeb != null) {
            mWeb.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        YZXGameSDK.getInstance().onPause();
        if (mWeb != null) {
            mWeb.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        YZXGameSDK.getInstance().onStop();
        // onPause has already paused the view. This pauses it again only when the whole
        // application is in the background.
        if (AppLifecycleHandler.isApplicationInBackground()) {
            if (mWeb != null) {
                mWeb.onPause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed and the token is cleared, so a recreated activity must log in
        // again. LOGIN_CODE is static and keeps its value.
        super.onDestroy();
        YZXGameSDK.getInstance().onDestroy();
        if (mWeb != null) {
            mWeb.destroy();
        }
        ntToken = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the SDK receives results from activities it started.
        YZXGameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The SDK is notified only after the base context is attached.
        YZXGameSDK.getInstance().attachBaseContext();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the activity directly. It asks the SDK to exit, and onExit finishes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            YZXGameSDK.getInstance().exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!TextUtils.isEmpty(mUrl)) {
            }
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        }
    }
    /**
     * Sends any status and text to the page through the handler stored by SaveData; it does
     * nothing if SaveData has not stored one.
     */
    public void statusCallBack(int status, String text) {
        CallBackModel callBackModel = new CallBackModel();
        callBackModel.setStatus(status);
        callBackModel.setStatusText(text);
        if (mSaveDataCompletionHandler != null) {
            mSaveDataCompletionHandler.complete(GsonUtil.GsonString(callBackModel));
        }
    }

}
