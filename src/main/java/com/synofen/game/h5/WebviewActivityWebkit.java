/*
 * Hosts an H5 game in a full-screen bridged WebView and passes the page's bridge calls (init,
 * login, pay, role data) to the game SDK singleton. onCreate inflates the layout, fades in a
 * welcome image and starts SDK init, then calls initView to set up the WebView; the SDK's
 * onInitResult supplies the game URL and loads it. Login, Pay and SaveData each store their
 * completion handler in a field. onLoginResult, onPayResult and onSubmitExtraDataResult (plus
 * statusCallBack) later complete the stored handler with a JSON status object. Activity lifecycle
 * events, the back key, permission results and activity results are forwarded to the SDK.
 */
package com.synofen.game.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dsbridge.CompletionHandler;
import com.dsbridge.YZXJavascriptInterface;
import com.dsbridge.YeZiXService;
import com.dsbridge.cw.DWebView;
import com.lanlevio.game.SupportMethod;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.crash.crashutils.GsonUtil;
import com.lanlevio.platfrom.log.YZXSDKLogger;
import com.lanlevio.platfrom.model.CallBackModel;
import com.lanlevio.platfrom.model.PayJSModel;
import com.lanlevio.platfrom.model.RoleModel;
import com.lanlevio.platfrom.platform.YZXGameSDK;
import com.lanlevio.platfrom.platform.YZXInitCallback;
import com.lanlevio.platfrom.utils.SDKNetworkUtils;
import com.lanlevio.platfrom.utils.SDKRes;
import com.lanlevio.platfrom.verify.NTProductQueryResult;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewActivityWebkit extends Activity implements YeZiXService,
        YZXInitCallback {
    /**
     * Set by whichever page-start or legacy-override callback first loads a URL itself. After
     * that, those callbacks stop re-issuing loads.
     */
    private boolean isLoadUrl = false;
    /**
     * Game URL taken from SDK init result 41. Its host decides which links stay inside the
     * WebView, and it stays null until that result arrives.
     */
    private String mUrl;
    private YZXJavascriptInterface yzxJavascriptInterface;
    private TextView login_click;
    /**
     * Handlers from the latest Login, Pay and SaveData bridge calls. A second call made before the
     * SDK answers replaces the stored handler, so only the newer caller gets the result.
     */
    private CompletionHandler<Object> mLoginCompletionHandler;
    private CompletionHandler<Object> mPayCompletionHandler;
    private CompletionHandler<Object> mSaveDataCompletionHandler;
    /**
     * When true, onCreate loads a fixed page instead of initializing the SDK. It is only ever
     * assigned false here.
     */
    private boolean onlyUrl = false;
    private DWebView mWeb;
    private ImageView imageView;
    WebSettings webSettings;

    /**
     * Must run after setContentView, because it dereferences the inflated mWeb and login_click.
     */
    private void initView() {
        // The button only restarts SDK login once the page has called Login, so a handler exists
        // to receive the result.
        login_click.setOnClickListener(v -> {
            if (mLoginCompletionHandler != null) {
                YZXGameSDK.getInstance().login(WebviewActivityWebkit.this);
            }

        });

        // Remote WebView debugging follows the app's debuggable manifest flag.
        DWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // The interface is later pointed back at this activity through setService at the end of
        // this method, which routes the bridge calls to the overrides below.
        yzxJavascriptInterface = new YZXJavascriptInterface(this);
        mWeb.addJavascriptObject(yzxJavascriptInterface, null);

        DisplayMetrics dm = new DisplayMetrics();
        webSettings = mWeb.getSettings();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen density chooses the default zoom. High, extra-high and TV get FAR, low gets
        // CLOSE, and medium plus every other value (e.g. 480 dpi) fall to MEDIUM.
        int mDensity = dm.densityDpi;
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }else if (mDensity == DisplayMetrics.DENSITY_XHIGH){
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else if (mDensity == DisplayMetrics.DENSITY_TV){
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else{
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Only the first page start is re-issued through loadUrl. isLoadUrl then blocks
                // further reloads, so the load cannot loop.
                if (!isLoadUrl) {
                    isLoadUrl = true;
                    view.loadUrl(url);
                }
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 只有游戏自己的域名在这里打开（页面可以调用 SDK），其他链接交给浏览器
                if (!TextUtils.equals(request.getUrl().getHost(), Uri.parse(mUrl).getHost())) {
                    // TextUtils.equals treats two null hosts as equal. For example, a link to
                    // another host opens through ACTION_VIEW, while a link on mUrl's host reloads
                    // here.
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                }
                // Returning true in every branch means the WebView never navigates by itself.
                // Same-host links load only through the explicit loadUrl above, which runs on
                // Lollipop and later.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Older-API string overload: it loads only the very first URL and swallows every
                // later navigation by returning true.
                if (!isLoadUrl) {
                    isLoadUrl = true;
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            }
        });
        yzxJavascriptInterface.setService(this);
    }

    /**
     * Answers the page's bridge init with a JSON map naming the bridge and the network type.
     * Connection type 1 maps to WIFI and 2, 3 and 4 map to 2G, 3G and 4G. Any other value keeps
     * the no-network label, e.g. type 0 returns it.
     */
    @Override
    public void InitDSBridge(Object data, CompletionHandler<Object> handler) {
        Map mPostData = new HashMap();
        mPostData.put("Bridge", "AndroidSDKBridge");
        int status = SDKNetworkUtils
                .getConnectedType(WebviewActivityWebkit.this);
        String statusType = "没有网络";
        if (status == 1) {
            statusType = "WIFI";
        } else if (status == 4) {
            statusType = "4G";
        } else if (status == 3) {
            statusType = "3G";
        } else if (status == 2) {
            statusType = "2G";
        }
        mPostData.put("NetworkType", statusType);
        handler.complete(GsonUtil.GsonString(mPostData));
    }

    /**
     * Reads MethodName from the JSON argument and completes with status 200 if SupportMethod
     * recognizes the name, otherwise -200. Malformed JSON is only logged, and the handler is then
     * never completed.
     */
    @Override
    public void IsHasMethod(Object data, CompletionHandler<Object> handler) {
        YZXSDKLogger.d(data.toString());
        try {
            JSONObject mIsHasMethod = new JSONObject(data.toString());
            boolean isSupportMethod = SupportMethod.isSupportMethod(mIsHasMethod.optString("MethodName"));
            Map mPostData = new HashMap();
            if (isSupportMethod) {
                mPostData.put("status", 200);
                mPostData.put("statusText", "支持");
            } else {
                mPostData.put("status", -200);
                mPostData.put("statusText", "不支持");
            }
            handler.complete(GsonUtil.GsonString(mPostData));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the handler for onLoginResult, then starts SDK login. The parameter shadows the
     * field, which is why the assignment uses this.
     */
    @Override
    public void Login(Object data,
                      CompletionHandler<Object> mLoginCompletionHandler) {
        this.mLoginCompletionHandler = mLoginCompletionHandler;
        System.out.println("开始登陆");
        YZXGameSDK.getInstance().login(WebviewActivityWebkit.this);
    }

    /**
     * Shows a re-login toast and logs out. The SDK's onLogout callback then re-runs init.
     */
    @Override
    public void Logout(Object data) {
        Toast.makeText(this, "请重新登录", Toast.LENGTH_LONG).show();
        YZXGameSDK.getInstance().logOut();
    }

    /**
     * Maps the page's JSON order onto SDK pay params and stores the handler for onPayResult. The
     * ware name fills both product name and product id, and the JSON server name replaces the
     * fixed one set first. Bill, count and role level go through Integer.parseInt, so a
     * non-numeric value throws before pay starts and the handler is never completed.
     */
    @Override
    public void Pay(Object data,
                    CompletionHandler<Object> mPayCompletionHandler) {
        this.mPayCompletionHandler = mPayCompletionHandler;
        PayJSModel mPayJSModel = GsonUtil.GsonToBean(data.toString(),
                PayJSModel.class);
        System.out.println("mPayCompletionHandler:" + mPayJSModel.toString());
        YZXPayParams yzxPayParams = new YZXPayParams();
        yzxPayParams.setProductName(mPayJSModel.getWareName());
        yzxPayParams.setServerName("service1");
        yzxPayParams.setProductId(mPayJSModel.getWareName());
        yzxPayParams.setPrice(Integer.parseInt(mPayJSModel.getBill()));
        yzxPayParams.setBuyNum(Integer.parseInt(mPayJSModel.getCount()));
        yzxPayParams.setExtension1(mPayJSModel.getExtStr());
        yzxPayParams.setServerId(mPayJSModel.getServerID());
        yzxPayParams.setServerName(mPayJSModel.getServerName());
        yzxPayParams.setRoleId(mPayJSModel.getRoleID());
        yzxPayParams.setRoleName(mPayJSModel.getRoleName());
        yzxPayParams.setRoleLevel(Integer.parseInt(mPayJSModel.getRoleLevel()));
        yzxPayParams.setSign(mPayJSModel.getSignature());
        YZXGameSDK.getInstance().pay(this, yzxPayParams);
    }

    /**
     * Stores the handler, then converts the role JSON into analytics params and submits them;
     * onSubmitExtraDataResult answers later. If the JSON parses to null, it returns without
     * completing the handler.
     */
    @Override
    public void SaveData(Object data,
                         CompletionHandler<Object> mSaveDataCompletionHandler) {
        this.mSaveDataCompletionHandler = mSaveDataCompletionHandler;
        RoleModel mRoleModel = GsonUtil.GsonToBean(data.toString(),
                RoleModel.class);
        if (mRoleModel == null) {
            return;
        }
        System.out.println("SaveData:" + mRoleModel.getMoneyNum());
        System.out.println("SaveData:" + data);
        YZXAnalyticsParams yzxAnalyticsParams = new YZXAnalyticsParams();
        yzxAnalyticsParams.setServername(mRoleModel.getServerName());
        yzxAnalyticsParams.setRoleid(mRoleModel.getRoleID());
        yzxAnalyticsParams.setServerid(mRoleModel.getServerID());
        yzxAnalyticsParams.setRolename(mRoleModel.getRoleName());
        yzxAnalyticsParams.setRolelevel(mRoleModel.getRoleLevel());
        yzxAnalyticsParams.setType(mRoleModel.getDataType());
        yzxAnalyticsParams.setMoneyNum(mRoleModel.getMoneyNum());
        yzxAnalyticsParams
                .setRoleCreateTime(mRoleModel.getRoleCreateTime());
        YZXGameSDK.getInstance().submitExtraData(yzxAnalyticsParams);
    }

    @Override
    public void Share(Object data, CompletionHandler<Object> handler) {

    }

    /**
     * The SDK reports back through onSwitchAccount, which re-runs init.
     */
    @Override
    public void SwitchAccount(Object data) {
        YZXGameSDK.getInstance().swithAccount(this);
    }

    /**
     * Shows the raw argument text for any non-null value. The JSON parse afterwards only logs
     * failures.
     */
    @Override
    public void Toast(Object data) {
        if (data == null) {
            return;
        }
        Toast.makeText(WebviewActivityWebkit.this, data.toString(),
                Toast.LENGTH_LONG).show();
        JSONObject js = null;
        try {
            js = new JSONObject(data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void UserCenter(Object data) {
    }

    /**
     * Notifies the SDK as soon as the base context is attached, which happens before onCreate.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        YZXGameSDK.getInstance().attachBaseContext();
    }

    /**
     * 隐藏底部虚拟键
     */
    protected void hideBottomMenu() {
        // On API 12 to 18 it passes View.GONE as the visibility flags. From KitKat on it hides the
        // navigation and status bars in sticky immersive mode. onResume runs it again.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Results go to the SDK before the framework handles them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        YZXGameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAuthentication(int status, boolean isAgeLimit) {

    }

    /**
     * Back presses are fully delegated to the SDK. super is not called, so the activity does not
     * finish by itself here.
     */
    @Override
    public void onBackPressed() {
        YZXGameSDK.getInstance().onBackPressed();
    }

    /**
     * The title feature and fullscreen flag are set before super.onCreate and setContentView,
     * because requestWindowFeature must come before content is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        hideBottomMenu();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // On API 28 and later, content is kept out of the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {

                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getWindow().setAttributes(lp);
        // These fresh instances are replaced by the inflated views a few lines below.
        imageView = new ImageView(this);
        mWeb = new DWebView(this);
        setContentView(SDKRes.getResId(this, "activity_web_kit", "layout"));
        imageView = findViewById(SDKRes.getId(this, "welcome"));
        login_click = findViewById(SDKRes.getId(this, "login_click"));
        mWeb = findViewById(SDKRes.getId(this, "web"));

        // The welcome image fades in over 1200 ms and is hidden when the fade ends. A repeat count
        // of 0 means it plays once.
        AlphaAnimation aa = new AlphaAnimation(0, 1);// Alpha改变的动画效果
        aa.setRepeatMode(Animation.REVERSE);
        aa.setRepeatCount(0);
        aa.setDuration(1200);
        imageView.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // With onlyUrl false, init runs and the URL arrives later through onInitResult.
        if (onlyUrl) {
            mWeb.loadUrl("https://h5game.example/h5/6001");
        } else {
            //  进行初始化
            YZXGameSDK.getInstance().init(this, this);
        }
        // Comes last because it needs the views found above.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The SDK cleans up before the WebView is destroyed.
        YZXGameSDK.getInstance().onDestroy();
        mWeb.destroy();
    }


    @Override
    public void onExit() {
        // SDK exit callback. This is the only place the activity finishes itself.
        finish();
    }

    @Override
    public void onInitResult(int resultCode, String value) {
        // Code 41 carries the game URL and is kept only if it contains "http". Code 1 then loads
        // mUrl if it is set, so an init that never sent 41 loads nothing.
        if (resultCode == 41) {
            if (value != null) {
                if (value.contains("http")) {// url包含这个symbol才重新设置
                    mUrl = value;
                }
            }
        }
        if (resultCode == 1) {
            System.out.println("mUrl:-->" + mUrl);
            if (!TextUtils.isEmpty(mUrl)) {
                mWeb.loadUrl(mUrl);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to SDK exit instead of page history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            YZXGameSDK.getInstance().exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoginResult(int resultCode, NTToken token) {
        CallBackModel mCallBackModel = new CallBackModel();
        // Code 4 is success: it hides the welcome image and completes the stored handler with
        // openid, timestamp, sign and channel id. Any other code reloads the page, re-inits the
        // SDK and reports status 0. Without an earlier Login call, the result is dropped.
        if (resultCode == 4) {
            imageView.setVisibility(View.GONE);
            mCallBackModel.setStatus(1);
            mCallBackModel.setStatusText("登录成功");
            CallBackModel.DataBean callBackModel = new CallBackModel.DataBean();
            callBackModel.setOpenid(token.getOpenid());
            callBackModel.setTimestamp(token.getTimeStamp());
            callBackModel.setSign(token.getSign());
            callBackModel.setChannelid(token.getChannelid());
            mCallBackModel.setData(callBackModel);
            if (mLoginCompletionHandler != null)
                mLoginCompletionHandler.complete(GsonUtil.GsonString(mCallBackModel));
        } else {
            mWeb.reload();
            mCallBackModel.setStatus(0);
            mCallBackModel.setStatusText("登录失败");
            YZXGameSDK.getInstance().init(this, this);
            if (mLoginCompletionHandler != null)
                mLoginCompletionHandler.complete(GsonUtil.GsonString(mCallBackModel));
        }
    }

    @Override
    public void onLogout() {
        YZXGameSDK.getInstance().init(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YZXGameSDK.getInstance().onPause();
        // The WebView is paused after the SDK, and onStop pauses it again.
        mWeb.onPause();
    }

    @Override
    public void onPayResult(int resultCode, String msg) {
        CallBackModel mCallBackModel = new CallBackModel();
        // Only code 10 counts as success. Anything else reports status 0 to the latest pay
        // handler.
        if (resultCode == 10) {
            mCallBackModel.setStatus(1);
            mCallBackModel.setStatusText("支付成功");
        } else {
            mCallBackModel.setStatus(0);
            mCallBackModel.setStatusText("支付失败");
        }
        if (mPayCompletionHandler != null)
            mPayCompletionHandler.complete(GsonUtil.GsonString(mCallBackModel));
    }

    @Override
    public void onProductQueryResult(List<NTProductQueryResult> productQueryResults) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        YZXGameSDK.getInstance().onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YZXGameSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideBottomMenu();
        // Both branches hide the login button, so it stays hidden after every resume.
        if (!YZXGameSDK.isLogin && mLoginCompletionHandler != null) {
            login_click.setVisibility(View.GONE);
        } else {
            login_click.setVisibility(View.GONE);
        }
        mWeb.onResume();
        YZXGameSDK.getInstance().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        YZXGameSDK.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        YZXGameSDK.getInstance().onStop();
        mWeb.onPause();
    }

    @Override
    public void onSubmitExtraDataResult(int resultCode) {
        CallBackModel mCallBackModel = new CallBackModel();
        // Only code 37 counts as success for the SaveData handler.
        if (resultCode == 37) {
            mCallBackModel.setStatus(1);
            mCallBackModel.setStatusText("发送成功");
        } else {
            mCallBackModel.setStatus(0);
            mCallBackModel.setStatusText("发送失败");
        }
        if (mSaveDataCompletionHandler != null)
            mSaveDataCompletionHandler.complete(GsonUtil.GsonString(mCallBackModel));
    }

    @Override
    public void onSwitchAccount(NTToken token) {
        // The token is ignored and the SDK is re-initialized, the same as after logout.
        YZXGameSDK.getInstance().init(this, this);
    }

    /**
     * Public helper that completes the SaveData handler with any status and message. It shares
     * that handler with onSubmitExtraDataResult, so both can answer the same SaveData call.
     */
    public void statusCallBack(int status, String msg) {
        CallBackModel mCallBackModel = new CallBackModel();
        mCallBackModel.setStatus(status);
        mCallBackModel.setStatusText(msg);
        if (mSaveDataCompletionHandler != null)
            mSaveDataCompletionHandler.complete(GsonUtil.GsonString(mCallBackModel));
    }

}
