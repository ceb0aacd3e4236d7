/*
 * Hosts an H5 game in a full-screen DWebView and connects the page's JavaScript calls to
 * YZXGameSDK. The page calls bridge methods such as Login, Pay and SaveData. Each stores its
 * CompletionHandler in a field and starts the SDK call. The matching SDK callback (onLoginResult,
 * onPayResult, onSubmitExtraDataResult) later completes that handler with a JSON CallBackModel.
 * onCreate sets up the window and views, starts SDK initialization and configures the WebView in
 * initView; the game URL arrives through onInitResult and loads once initialization reports
 * success. Lifecycle, activity-result and permission events go to the SDK, and pause and resume
 * also tell the page to pause or resume its audio.
 */
package com.synofen.game.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dsbridge.CompletionHandler;
import com.dsbridge.DWebView;
import com.dsbridge.OnReturnValue;
import com.dsbridge.YZXJavascriptInterface;
import com.dsbridge.YeZiXService;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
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

public class WebviewActivity extends Activity implements
        YeZiXService,
        YZXInitCallback {

    private DWebView mWeb;
    private String mUrl;
    private YZXJavascriptInterface yzxJavascriptInterface;
    /**
     * Holds the handler from the latest Login call, and onLoginResult completes it. A later Login
     * replaces it, so only the most recent page request gets the result.
     */
    private CompletionHandler<Object> mLoginCompletionHandler;
    /**
     * Set by Pay and completed by onPayResult; only the latest Pay call's handler is kept.
     */
    private CompletionHandler<Object> mPayCompletionHandler;
    /**
     * Set by SaveData and completed by onSubmitExtraDataResult or statusCallBack.
     */
    private CompletionHandler<Object> mSaveDataCompletionHandler;
    private TextView login_click;
    /**
     * Becomes true on the first page start or URL override, and after that the WebViewClient no
     * longer reloads URLs itself.
     */
    private boolean isLoadUrl = false;
    WebSettings webSettings;
    /**
     * As declared it is false, so onCreate takes the SDK-init path and the page loads only from
     * onInitResult.
     */
    private boolean onlyUrl = false;

    private ImageView imageView;
    private boolean openLogin = false;

    private void initView() {
        // Tapping starts an SDK login only after the page has called Login, because the result
        // must go back through mLoginCompletionHandler.
        login_click.setOnClickListener(v -> {
            if (mLoginCompletionHandler != null) {
                YZXGameSDK.getInstance().login(WebviewActivity.this);
            }
        });

        // Remote debugging of the web content is on only when the app is built debuggable.
        DWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        yzxJavascriptInterface = new YZXJavascriptInterface(this);
        // Registers the bridge object with a null namespace, so the page reaches its methods by
        // their plain names.
        mWeb.addJavascriptObject(yzxJavascriptInterface, null);

        DisplayMetrics dm = new DisplayMetrics();

        webSettings = mWeb.getSettings();

        // Picks the default zoom from the screen density. High, extra-high and TV densities use
        // FAR, low uses CLOSE, and medium or any other density uses MEDIUM.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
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
            public void onPageStarted(final WebView view, final String url,
                                      final Bitmap favicon) {
                // On the first page start the URL is loaded again explicitly and the flag is set;
                // later starts pass straight through to super.
                if (!isLoadUrl) {
                    isLoadUrl = true;
                    view.loadUrl(url);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(final WebView view,
                                           final SslErrorHandler handler, final SslError error) {
                // Any SSL error cancels the load, so a page with a certificate problem does not
                // display.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view,
                                                    final WebResourceRequest request) {
                // 只有游戏自己的域名在这里打开（页面可以调用 SDK），其他链接交给浏览器
                if (!TextUtils.equals(request.getUrl().getHost(), Uri.parse(mUrl).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                }
                // Returning true means the WebView never continues the navigation itself; every
                // URL is either loaded explicitly above or handed off.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the first call loads the URL. Once isLoadUrl is set here or by
                // onPageStarted, this returns true without loading, so the navigation does not
                // happen.
                if (!isLoadUrl) {
                    isLoadUrl = true;
                    view.loadUrl(url);
                }
                return true;
            }

        });
        // Gives the bridge object this activity as its service, connecting JavaScript calls to the
        // YeZiXService methods below.
        yzxJavascriptInterface.setService(this);
    }

    @Override
    public void InitDSBridge(Object arg, CompletionHandler<Object> handler) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("Bridge", "AndroidSDKBridge");
        // Turns the SDK's connection code into a label. Code 3 gives
        // {"Bridge":"AndroidSDKBridge","NetworkType":"3G"}. Any code other than 1 to 4 gives the
        // no-network label.
        int connectedType = SDKNetworkUtils.getConnectedType(this);
        String connectedTypeName;
        if (connectedType == 1) {
            connectedTypeName = "WIFI";
        } else if (connectedType == 4) {
            connectedTypeName = "4G";
        } else if (connectedType == 3) {
            connectedTypeName = "3G";
        } else if (connectedType == 2) {
            connectedTypeName = "2G";
        } else {
            connectedTypeName = "没有网络";
        }
        dataMap.put("NetworkType", connectedTypeName);
        handler.complete(GsonUtil.GsonString(dataMap));
    }

    @Override
    public void IsHasMethod(Object arg, CompletionHandler<Object> handler) {
        YZXSDKLogger.d(arg.toString());
        JSONObject jsonObject = null;
        try {
            // If arg is not valid JSON, the exception is only printed and handler is never
            // completed, so the page gets no answer.
            jsonObject = new JSONObject(arg.toString());
            String methodName = jsonObject.optString("MethodName");
            // A supported method answers status 200 and an unsupported one answers -200, each with
            // a text label.
            boolean supportMethod = SupportMethod.isSupportMethod(methodName);
            Map<String, Object> returnMap = new HashMap<String, Object>();
            if (supportMethod) {
                returnMap.put("status", 200);
                returnMap.put("statusText", "支持");
            } else {
                returnMap.put("status", -200);
                returnMap.put("statusText", "不支持");
            }
            handler.complete(GsonUtil.GsonString(returnMap));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void Login(Object arg, CompletionHandler<Object> handler) {
        // The handler is stored before login starts because the result comes back later through
        // onLoginResult.
        mLoginCompletionHandler = handler;
        System.out.println("开始登陆");
        YZXGameSDK.getInstance().login(this);
    }

    @Override
    public void Logout(Object arg) {
        Toast.makeText(this, "请重新登录", Toast.LENGTH_LONG).show();
        // Only asks the SDK to log out. The page reload happens when the SDK calls onLogout.
        YZXGameSDK.getInstance().logOut();
    }

    @Override
    public void Pay(Object arg, CompletionHandler<Object> handler) {
        mPayCompletionHandler = handler;
        // Turns the page's JSON into PayJSModel, whose string fields are converted into SDK pay
        // parameters below.
        PayJSModel payJSModel = GsonUtil.GsonToBean(arg.toString(), PayJSModel.class);
        System.out.println("mPayCompletionHandler:" + payJSModel.toString());

        YZXPayParams pay = new YZXPayParams();
        pay.setProductName(payJSModel.getWareName());
        // The fixed server name set here is overwritten a few lines below by the page's server
        // name.
        pay.setServerName("service1");

        // The product id also takes the ware name, so product name and product id carry the same
        // value.
        pay.setProductId(payJSModel.getWareName());

        // A non-numeric bill, count or role level makes Integer.parseInt throw
        // NumberFormatException before the SDK pay call, and the pay handler is never completed.
        pay.setPrice(Integer.parseInt(payJSModel.getBill()));
        pay.setBuyNum(Integer.parseInt(payJSModel.getCount()));
        pay.setExtension1(payJSModel.getExtStr());
        pay.setServerId(payJSModel.getServerID());
        pay.setServerName(payJSModel.getServerName());
        pay.setRoleId(payJSModel.getRoleID());
        pay.setRoleName(payJSModel.getRoleName());
        pay.setRoleLevel(Integer.parseInt(payJSModel.getRoleLevel()));
        pay.setSign(payJSModel.getSignature());
        YZXGameSDK.getInstance().pay(this, pay);
    }

    @Override
    public void SaveData(Object arg, CompletionHandler<Object> handler) {
        mSaveDataCompletionHandler = handler;
        RoleModel roleModel = GsonUtil.GsonToBean(arg.toString(), RoleModel.class);
        // If the JSON maps to no RoleModel, the method returns without submitting, and the stored
        // handler stays uncompleted.
        if (roleModel == null) {
            return;
        }
        System.out.println("SaveData:" + roleModel.getMoneyNum());
        System.out.println("SaveData:" + arg);

        YZXAnalyticsParams roleInfo = new YZXAnalyticsParams();
        roleInfo.setServername(roleModel.getServerName());
        roleInfo.setRoleid(roleModel.getRoleID());
        roleInfo.setServerid(roleModel.getServerID());
        roleInfo.setRolename(roleModel.getRoleName());
        roleInfo.setRolelevel(roleModel.getRoleLevel());
        roleInfo.setType(roleModel.getDataType());
        roleInfo.setMoneyNum(roleModel.getMoneyNum());
        roleInfo.setRoleCreateTime(roleModel.getRoleCreateTime());
        // Submits the role data; the outcome returns through onSubmitExtraDataResult.
        YZXGameSDK.getInstance().submitExtraData(roleInfo);
    }

    @Override
    public void Share(Object arg, CompletionHandler<Object> handler) {

    }

    @Override
    public void SwitchAccount(Object arg) {
        // The SDK reports the switch through onSwitchAccount, which re-initializes it.
        YZXGameSDK.getInstance().swithAccount(this);
    }

    @Override
    public void Toast(Object arg) {
        // A null argument is ignored; anything else is shown as its raw text for a long toast.
        if (arg == null) {
            return;
        }
        Toast.makeText(this, arg.toString(), Toast.LENGTH_LONG).show();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(arg.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void UserCenter(Object arg) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets the SDK hook in once the base context is attached, before onCreate runs.
        YZXGameSDK.getInstance().attachBaseContext();
    }

    protected void hideBottomMenu() {
        // Versions above Honeycomb and below KitKat set the decor view's UI visibility to
        // View.GONE. KitKat and later hide the navigation and status bars with sticky immersive
        // mode, so swiped-in bars hide again by themselves. It is called again in onResume because
        // the bars can come back while the activity is away.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK gets activity results first, for example from its login or pay screens, before
        // the platform default.
        YZXGameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAuthentication(int code, boolean isAuth) {

    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the SDK; super is not called, so the activity does not
        // close here.
        YZXGameSDK.getInstance().onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and fullscreen flag are set before super.onCreate and
        // setContentView, because window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        hideBottomMenu();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Starts the Tencent X5 web core environment; both callbacks only log.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                System.out.println("onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                System.out.println("onViewInitFinished");
            }
        });
        // From Android P on, content is never laid out into the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                //P新特性
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getWindow().setAttributes(attributes);
        imageView = new ImageView(this);
        mWeb = new DWebView(this);

        // The layout, welcome image, login button and web view are looked up by name through
        // SDKRes instead of generated R ids.
        setContentView(SDKRes.getResId(this, "activity_web", "layout"));
        imageView = findViewById(SDKRes.getId(this, "welcome"));
        login_click = findViewById(SDKRes.getId(this, "login_click"));
        mWeb = findViewById(SDKRes.getId(this, "web"));
        // Fades the welcome image in from transparent to opaque over 1200 ms, then hides it when
        // the animation ends. A repeat count of 0 means it runs once.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);//设置反方向执行
        alphaAnimation.setRepeatCount(0);//设置重复次数
        alphaAnimation.setDuration(1200);
        imageView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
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
        if (onlyUrl) {
            mWeb.loadUrl("https://game.example/h5/6001");
        } else {
            // Starts SDK initialization with this activity as callback; onInitResult later
            // supplies and loads the game URL.
            YZXGameSDK.getInstance().init(this, this);
        }

        // Runs after setContentView so mWeb and login_click are the views from the layout.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YZXGameSDK.getInstance().onDestroy();
        // Asks the page to pause its audio before the WebView is destroyed; the returned value is
        // ignored.
        mWeb.callHandler("HandlePauseAudio", new OnReturnValue<Integer>() {
            @Override
            public void onValue(Integer retValue) {

            }
        });
        mWeb.destroy();
    }

    @Override
    public void onExit() {
        // Closes the activity when the SDK reports that the player is exiting.
        finish();
    }

    @Override
    public void onInitResult(int code, String value) {
        if (code == 41 && value != null && value.contains("http")) {
            mUrl = value;
        }
        if (code == 1) {// 初始化配置成功
            System.out.println("mUrl:-->" + mUrl);
            if (!TextUtils.isEmpty(mUrl)) {
                mWeb.loadUrl(mUrl);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and turned into an SDK exit request, so the default back
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {       //如果捕获的是返回键的action
            YZXGameSDK.getInstance().exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoginResult(int code, NTToken token) {
        CallBackModel callBackModel = new CallBackModel();
        // Code 4 means success. The welcome image is hidden and the page gets status 1 with the
        // token's openid, timestamp, sign and channel id.
        if (code == 4) {// 登录成功
            imageView.setVisibility(View.GONE);
            callBackModel.setStatus(1);
            callBackModel.setStatusText("登录成功");
            CallBackModel.DataBean dataBean = new CallBackModel.DataBean();
            dataBean.setOpenid(token.getOpenid());
            dataBean.setTimestamp(token.getTimeStamp());
            dataBean.setSign(token.getSign());
            dataBean.setChannelid(token.getChannelid());
            callBackModel.setData(dataBean);
            if (mLoginCompletionHandler != null) {
                mLoginCompletionHandler.complete(GsonUtil.GsonString(callBackModel));
            }
        } else {
            // On any other code the page reloads, the SDK re-initializes, and the page gets status
            // 0. The token is not read on this path.
            mWeb.reload();
            callBackModel.setStatus(0);
            callBackModel.setStatusText("登录失败");
            YZXGameSDK.getInstance().init(this, this);
            if (mLoginCompletionHandler != null) {
                mLoginCompletionHandler.complete(GsonUtil.GsonString(callBackModel));
            }
        }
    }

    @Override
    public void onLogout() {
        // Reloads the page so the game restarts logged out.
        mWeb.reload();
    }

    @Override
    protected void onPause() {
        super.onPause();
        YZXGameSDK.getInstance().onPause();
        // Pauses page audio and the WebView along with the SDK; onStop does the same.
        mWeb.callHandler("HandlePauseAudio", new OnReturnValue<Integer>() {
            @Override
            public void onValue(Integer retValue) {

            }
        });
        mWeb.onPause();
    }

    @Override
    public void onPayResult(int code, String value) {
        CallBackModel callBackModel = new CallBackModel();
        // Code 10 reports success as status 1; every other code reports failure as status 0.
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

    @Override
    public void onProductQueryResult(List<NTProductQueryResult> products) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        YZXGameSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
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
            login_click.setVisibility(View.GONE);//不显示
        } else {
            login_click.setVisibility(View.GONE);//不显示
        }
        // Resumes page audio and the WebView before the SDK's own resume.
        mWeb.callHandler("HandleResumeAudio", new OnReturnValue<Integer>() {
            @Override
            public void onValue(Integer retValue) {

            }
        });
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
        // Pauses audio again on stop, since onStop can follow onPause.
        mWeb.callHandler("HandlePauseAudio", new OnReturnValue<Integer>() {
            @Override
            public void onValue(Integer retValue) {

            }
        });
        mWeb.onPause();
    }

    @Override
    public void onSubmitExtraDataResult(int code) {
        CallBackModel callBackModel = new CallBackModel();
        // Code 37 means the role data was sent (status 1); any other code is reported as status 0.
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
    public void onSwitchAccount(NTToken ntToken) {
        // Re-initializes the SDK after an account switch, so onInitResult runs again and reloads
        // the game URL.
        YZXGameSDK.getInstance().init(this, this);
    }

    /**
     * Completes the SaveData handler with any given status and text; nothing happens if SaveData
     * has never been called.
     */
    public void statusCallBack(int status, String statusText) {
        CallBackModel callBackModel = new CallBackModel();
        callBackModel.setStatus(status);
        callBackModel.setStatusText(statusText);
        if (mSaveDataCompletionHandler != null) {
            mSaveDataCompletionHandler.complete(GsonUtil.GsonString(callBackModel));
        }
    }
}
