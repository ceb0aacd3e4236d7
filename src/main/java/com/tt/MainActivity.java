/*
 * Hosts the game page in a full-screen WebView and bridges it to a native game SDK. onCreate sets
 * up the views, exposes this activity to the page as "AndroidCall" and a VersionCompare as
 * "Version", then calls initSdk. When init succeeds, the SDK callback shows the login button and
 * schedules a login. A successful login (code 4) reveals the WebView and loads the game page with
 * the token fields in the query string. Page calls to pay, submitExtraData and logout become SDK
 * requests, and SDK results reach the page as javascript: URLs; lifecycle, configuration, result
 * and intent callbacks are forwarded to the SDK singleton.
 */
package com.tt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tt.ui.VersionWebClient;
import com.tt.version.Global;
import com.tt.version.ResManager;
import com.tt.version.VersionCompare;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.platform.YZXGameSDK;
import com.lanlevio.platfrom.platform.YZXInitCallback;
import com.lanlevio.platfrom.utils.SDKRes;
import com.lanlevio.platfrom.verify.NTProductQueryResult;
import com.lanlevio.platfrom.verify.NTToken;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    /**
     * Tag for log(), which writes every message at error level.
     */
    public final String TAG = "MyTest";
    private WebView webView;
    public boolean isIntercept = false;
    /**
     * Set only when the init callback reports code 1; until then initSdk will call sdkInit again
     * on each request.
     */
    private boolean sdkHasInit;
    private FrameLayout fram;
    private ImageView login_back_tt;
    private FrameLayout back;
    private VersionCompare versionCompare;

    private void log(String msg) {
        Log.e(this.TAG, msg);
    }

    /**
     * Registers one callback object that receives every SDK event for this activity and turns them
     * into view changes or calls into page JavaScript.
     */
    private void sdkInit() {
        YZXGameSDK.getInstance().init(this, new YZXInitCallback() {
            public void onInitResult(int code, String message) {
                // Any code other than 1 is ignored, leaving sdkHasInit false so a later initSdk
                // call can retry.
                if (code == 1) {
                    log("init suc");
                    sdkHasInit = true;
                    // The login button only appears once init has succeeded; its click handler
                    // calls sdkLogin again, so a failed or cancelled login can be retried.
                    login_back_tt.setVisibility(View.VISIBLE);
                    sdkLogin();
                }
            }

            public void onLoginResult(int code, NTToken token) {
                // Only codes 5 and 4 are acted on; any other login code is silently dropped.
                switch (code) {
                    case 5: {
                        log("login fail");
                        break;
                    }
                    case 4: {
                        back.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        // The token fields are concatenated as-is without URL encoding, so the
                        // server receives exactly what the SDK token returns.
                        String url = "https://game-server.example/game/index.php?openid=" + token.getOpenid() + "&timeStamp=" + token.getTimeStamp() + "&sign=" + token.getSign() + "&channelid=" + token.getChannelid() + "&antiAddictionStatus=" + token.getAntiAddictionStatus();
                        webView.loadUrl(url);
                        break;
                    }
                }
            }

            public void onLogout() {
                log("logout");
                // The page is told first, then reloaded to discard its state, and then a fresh
                // login is scheduled.
                webView.loadUrl("javascript:onLogout()");
                webView.reload();
                sdkLogin();
            }

            public void onSwitchAccount(NTToken token) {
                log("onSwitchAccount");
            }

            public void onAuthentication(int authenticationCode, boolean isAuth) {
            }

            public void onProductQueryResult(List<NTProductQueryResult> ntProductQueryResultList) {
            }

            public void onExit() {
            }

            public void onPayResult(int code, String msg) {
                // The message goes through toJsArgument so the generated script has a valid
                // argument whether or not the SDK sent JSON.
                webView.loadUrl("javascript:payResult(" + toJsArgument(msg) + ")");
            }

            public void onSubmitExtraDataResult(int code) {
                webView.loadUrl("javascript:onSubmitExtraDataResult(" + code + ")");
            }
        });
    }

    /**
     * Turns an SDK message into a JavaScript literal: a JSON object string such as {"a":1} is
     * re-serialized as an object literal, plain text such as fail becomes the quoted string
     * "fail", and null becomes null. A JSON array string is not an object, so it is quoted as
     * text.
     */
    private static String toJsArgument(String msg) {
        if (msg == null) {
            return "null";
        }
        try {
            return new JSONObject(msg).toString();
        } catch (JSONException e) {
            return JSONObject.quote(msg);
        }
    }

    private void sdkLogin() {
        // Login is posted 100 ms later on the looper of the calling thread instead of running
        // inline.
        new Handler().postDelayed(() -> YZXGameSDK.getInstance().login(this), 100L);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        YZXGameSDK.getInstance().onConfigurationChanged(newConfig);
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // From API 28 the window is kept out of the display cutout area; a failure here is only
        // logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams lp = this.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                this.getWindow().setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Static state read elsewhere: Global.main anchors dialogs such as
        // NetworkUtils.setNetwork, and ResManager.resPath points at this app's external pictures
        // directory.
        Global.main = this;
        ResManager.resPath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
        this.versionCompare = new VersionCompare();

        // Layout and views are resolved by resource name through SDKRes rather than through
        // generated R constants.
        this.setContentView(SDKRes.getResId(this, "actiivty_tt", "layout"));
        this.webView = this.findViewById(SDKRes.getResId(this, "web", "id"));
        this.fram = this.findViewById(SDKRes.getResId(this, "fram", "id"));
        this.fram.setTag("notch_container");
        this.back = this.findViewById(SDKRes.getResId(this, "back", "id"));
        this.login_back_tt = this.findViewById(SDKRes.getResId(this, "login_back_tt", "id"));
        // Initial state: the back panel shows, the WebView stays hidden until login succeeds, and
        // the login button stays hidden until init succeeds.
        this.webView.setVisibility(View.GONE);
        this.back.setVisibility(View.VISIBLE);
        this.login_back_tt.setVisibility(View.GONE);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new VersionWebClient());
        // WebView remote debugging is switched on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        this.webView.getSettings().setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface on this activity are reachable from page script
        // under this name.
        this.webView.addJavascriptInterface(this, "AndroidCall");
        this.webView.addJavascriptInterface(this.versionCompare, "Version");
        this.webView.getSettings().setDomStorageEnabled(true);
        Method method = null;

        try {
            // getMethod throws NoSuchMethodException rather than returning null when the setter is
            // absent; the catch below handles that case.
            method = this.webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", Boolean.TYPE);

            if (method != null) {
                method.invoke(this.webView.getSettings(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        View decorView = this.getWindow().getDecorView();
        decorView.setKeepScreenOn(true);
        // Immersive flags are reapplied on every layout pass because the system can bring the bars
        // back, for example after a keyboard or dialog.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            this.setSystemUiVisibility();
        });
        this.login_back_tt.setOnClickListener((View v) -> {
            this.sdkLogin();
        });
        // Init runs directly at startup; the page can also call initSdk, and the sdkHasInit guard
        // keeps a completed init from being repeated.
        this.initSdk();

    }

    /**
     * On API 12 to 18 a fixed flag value is applied; every other level, older ones included, gets
     * hidden navigation, fullscreen and immersive-sticky together.
     */
    private void setSystemUiVisibility() {
        View decorView = getWindow().getDecorView();
        int uiOptions;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            uiOptions = 8;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

    }

    protected void onStart() {
        super.onStart();
        YZXGameSDK.getInstance().onStart();
    }

    protected void onRestart() {
        super.onRestart();
        YZXGameSDK.getInstance().onRestart();
    }

    protected void onResume() {
        super.onResume();
        YZXGameSDK.getInstance().onResume();
        // Flags are reapplied on resume because returning from another activity can restore the
        // system bars.
        this.setSystemUiVisibility();
    }

    protected void onPause() {
        super.onPause();
        YZXGameSDK.getInstance().onPause();
    }

    protected void onStop() {
        super.onStop();
        YZXGameSDK.getInstance().onStop();
    }

    protected void onDestroy() {
        super.onDestroy();
        YZXGameSDK.getInstance().onDestroy();
    }

    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        YZXGameSDK.getInstance().attachBaseContext();
    }

    @JavascriptInterface
    public void initSdk() {
        if (!this.sdkHasInit) {
            this.log("call init");
            this.sdkInit();
        }

    }

    @JavascriptInterface
    public void test() {
        this.log("Main Test");
    }

    @JavascriptInterface
    public void pay(String jsonPara) {
        this.log("pay para : " + jsonPara);
        YZXPayParams param = new YZXPayParams();

        try {
            JSONObject jsonobject = new JSONObject(jsonPara);
            param.setProductName(jsonobject.getString("productName"));
            param.setOpenid(jsonobject.getString("openid"));
            param.setPrice(jsonobject.getInt("price"));
            param.setServerName(jsonobject.getString("servername"));
            param.setBuyNum(jsonobject.getInt("buyNum"));
            param.setServerId(jsonobject.getString("serverId"));
            param.setServerName(jsonobject.getString("serverName"));
            param.setRoleId(jsonobject.getString("roleId"));
            param.setRoleName(jsonobject.getString("roleName"));
            param.setRoleLevel(jsonobject.getInt("roleLevel"));
            param.setExtension1(jsonobject.getString("extension1"));
            param.setSign(jsonobject.getString("signature"));
            YZXGameSDK.getInstance().pay(this, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void submitExtraData(String jsonPara) {
        try {
            YZXAnalyticsParams param = new YZXAnalyticsParams();
            JSONObject jsonobject = new JSONObject(jsonPara);
            param.setType(jsonobject.getString("type"));
            param.setOpenid(jsonobject.getString("openid"));
            param.setServerid(jsonobject.getString("serverid"));
            param.setServername(jsonobject.getString("servername"));
            param.setRoleid(jsonobject.getString("roleID"));
            param.setRolename(jsonobject.getString("roleName"));
            param.setRolelevel(jsonobject.getString("roleLevel"));
            YZXGameSDK.getInstance().submitExtraData(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void logout() {
        // Asks the SDK to log out; page-side cleanup happens in the onLogout callback registered
        // in sdkInit.
        YZXGameSDK.getInstance().logOut();
    }

    public void onBackPressed() {
        super.onBackPressed();
        YZXGameSDK.getInstance().onBackPressed();
    }

    /**
     * The back key is consumed here and routed to the SDK's exit flow; all other keys get the
     * default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            YZXGameSDK.getInstance().exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YZXGameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YZXGameSDK.getInstance().onNewIntent(intent);
    }
}
