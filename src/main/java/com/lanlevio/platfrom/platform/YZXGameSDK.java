/*
 * Gives game code one singleton entry point that forwards analytics events, account actions,
 * payments and Activity lifecycle callbacks to the YZXSDK, YZXAnalytics, YZXUsers and YZXPay
 * singletons. Almost every account, payment and analytics method posts its work through
 * YZXSDK.runOnMainThread and returns at once, so results arrive later through SDK callbacks. The
 * lifecycle methods and attachBaseContext instead forward on the caller's thread. init must run
 * first, because it installs the listener that carries results back to the game. login, pay,
 * showAuthentication and swithAccount store the given Activity on YZXSDK before posting, so the
 * posted task sees that Activity.
 */
package com.lanlevio.platfrom.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.MotionEvent;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalytics;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPay;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.core.plugin.user.YZXUsers;
import com.lanlevio.platfrom.log.YZXSDKLogger;
import com.lanlevio.platfrom.verify.NTToken;

/**
 * 包名称：com.lanlevio.platfrom.platform
 * 描 述：接口定义
 */

public class YZXGameSDK {
    /**
     * Stays null until the first getInstance call builds it.
     */
    private static YZXGameSDK instance;
    /**
     * Copies the login state once, when this class is first loaded. It does not follow later
     * logins or logouts unless other code assigns it, so read YZXSDK.getInstance().isLogin() for
     * the current state.
     */
    public static boolean isLogin = YZXSDK.getInstance().isLogin();
    /**
     * Captured once at class initialisation, before any login; showAuthentication reads the current
     * token from YZXSDK instead.
     */
    private static NTToken userToken = YZXSDK.getInstance().getNTToken();

    /**
     * The outer null check skips locking once the instance exists. The inner check, made under the
     * class lock, stops two threads that both saw null from each building their own instance.
     */
    public static YZXGameSDK getInstance() {
        if (instance == null) {
            synchronized (YZXGameSDK.class) {
                if (instance == null) {
                    instance = new YZXGameSDK();
                }
            }
        }
        return instance;
    }


    /**
     * 任务开始事件
     */
    public void analyticStartTask(final String task, final String detail) {
        // The event is queued for the main thread, so it is recorded after this method returns.
        // The parameters are final so the anonymous Runnable can capture them.
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXAnalytics.getInstance().startTask(task, detail);
            }
        });
    }

    /**
     * 购买道具
     */
    public void analyticsBuy(final String item, final int itemNumber, final double priceInVirtualCurrency) {
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXAnalytics.getInstance().buy(item, itemNumber, priceInVirtualCurrency);
            }
        });
    }

    /**
     * 用户未完成关卡
     */
    public void analyticsFailLevel(final String level) {
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXAnalytics.getInstance().failLevel(level);
            }
        });
    }

    /**
     * 任务失败
     */
    public void analyticsFailTask(final String task) {
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXAnalytics.getInstance().failTask(task);
            }
        });
    }

    /**
     * 升级
     */
    public void analyticsLevelup(final int level) {
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXAnalytics.getInstance().levelup(level);
            }
        });
    }


    /**
     * 支付请求
     */
    public void analyticsPayRequest(final String orderId, final String productId, final double amount, final String currencyType) {
        // Only forwards the order data. The purchase itself is started by pay(Activity,
        // YZXPayParams), not by this call.
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXAnalytics.getInstance().payRequest(orderId, productId, amount, currencyType);
            }
        });
    }

    /**
     * 支付
     */
    public void analyticsPay(final String orderId, final double amount, final int num) {
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXAnalytics.getInstance().pay(orderId, amount, num);
            }
        });
    }

    /**
     * 开始关卡
     */
    public void analyticsStartLevel(final String level) {
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXAnalytics.getInstance().startLevel(level);
            }
        });
    }

    /**
     * 使用道具
     */
    public void analyticsUse(final String item, final int itemNumber, final double priceInVirtualCurrency) {
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXAnalytics.getInstance().use(item, itemNumber, priceInVirtualCurrency);
            }
        });
    }

    /**
     * 完成关卡
     */
    public void analyticsinishLevel(final String level) {
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXAnalytics.getInstance().finishLevel(level);
            }
        });
    }

    /**
     * 完成任务
     */
    public void analyticsinishTask(final String task) {
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXAnalytics.getInstance().finishTask(task);
            }
        });
    }

    /**
     * Forwards at once on the caller's thread, with no Activity or main-thread hop.
     */
    public void attachBaseContext(){
        YZXSDK.getInstance().attachBaseContext();
    }

    /**
     * 必须在 Activity 中调用此方法
     *
     * @param language 语言
     */
    public void changeLanguage(final String language) {
        YZXUsers.getInstance().changeLanguage(language);
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXUsers.getInstance().changeLanguage(language);

            }
        });
    }

    /**
     * 必须在 Activity 中调用此方法
     */
    public void dispatchTouchEvent(MotionEvent event) {
        // Forwards each touch event synchronously, so the SDK sees it before the method returns.
        YZXSDK.getInstance().dispatchTouchEvent(event);
    }

    /**
     * 退出游戏调用方法，游戏退出时要调用注销退出接口
     */
    public void exit() {
        // Only the log line runs at once. The exit itself happens later, when the main thread runs
        // the posted task.
        YZXSDKLogger.d("退出");
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXUsers.getInstance().exit();
            }
        });
    }

    /**
     * 应用初始化方法，仅仅在程序初始化时调用一次，
     */
    public void init(Activity activity, YZXInitCallback callBack) {
        // Expected call order inside this method: validate the callback, install the listener,
        // then initialise and call onCreate.
        YZXSDKLogger.d("开始初始化");
        // The check comes before setSDKListener, so a null callback fails fast and leaves no
        // listener wrapping null.
        if (null == callBack) {
            throw new NullPointerException("YZXInitCallback cant be null");
        }
        try {
            // The listener is set before initialization, so any result that initialization reports
            // can reach the game's callback.
            YZXSDK.getInstance().setSDKListener(new PlatformBindNT(callBack));

            YZXSDK.getInstance().initialization(activity);
            YZXSDK.getInstance().onCreate();
        } catch (Exception e) {
            // Any exception from setting the listener, initialising or onCreate is turned into
            // result code 2 on the callback, with the exception message. That message may be null.
            // The exception is not rethrown.
            callBack.onInitResult(2, e.getMessage());
            YZXSDKLogger.d("init failed.", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 注销登录
     */
    public void logOut() {
        YZXSDKLogger.d("登出");
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXUsers.getInstance().logout();
            }
        });
    }

    /**
     * 必须在 Activity 中调用此方法，页面刚初始化后调用一次。
     *
     * @param activity 游戏主类的activtiy ，传入的是当前运行中的Activity
     */
    public void login(Activity activity) {
        YZXSDKLogger.d("开始登录");
        // The Activity is stored before posting, so YZXUsers.login runs against the Activity
        // passed here.
        YZXSDK.getInstance().setActivity(activity);
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXUsers.getInstance().login();
            }
        });
    }


    /**
     * 必须在 Activity 中调用此方法
     *
     * @param requestCode 返回的请求code
     * @param resultCode  返回的数据状态code
     * @param data        返回的数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards synchronously, so the SDK can handle the result before the game continues.
        YZXSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 必须在 Activity 中调用此方法
     */
    public void onBackPressed() {
        YZXSDK.getInstance().onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        YZXSDK.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * 必须在 Activity 中调用此方法
     */
    public void onCreate() {
        // init already calls YZXSDK.onCreate once, and each call here invokes it again.
        YZXSDK.getInstance().onCreate();
    }

    /**
     * 必须在 Activity 中调用此方法
     */
    public void onDestroy() {
        YZXSDK.getInstance().onDestroy();
    }

    /**
     * 必须在 Activity 中调用此方法
     */
    public void onNewIntent(Intent intent) {
        YZXSDK.getInstance().onNewIntent(intent);
    }

    /**
     * 必须在 Activity 中调用此方法
     */
    public void onPause() {
        YZXSDK.getInstance().onPause();
    }

    /**
     * 申请动态权限结果返回
     *
     * @param requestCode  requestCode
     * @param permissions  permissions数组
     * @param grantResults 授权结果数组
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the arrays through unchanged.
        YZXSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 必须在 Activity 中调用此方法
     */
    public void onRestart() {
        YZXSDK.getInstance().onRestart();
    }

    /**
     * 必须在 Activity 中调用此方法
     */
    public void onResume() {
        YZXSDK.getInstance().onResume();
    }

    /**
     * 必须在 Activity 中调用此方法
     */
    public void onStart() {
        YZXSDK.getInstance().onStart();
    }

    /**
     * 必须在 Activity 中调用此方法
     */
    public void onStop() {
        YZXSDK.getInstance().onStop();
    }

    /**
     * 必须在 Activity 中调用此方法
     *
     * @param hasFocus 状态
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        YZXSDK.getInstance().onWindowFocusChanged(hasFocus);
    }

    /**
     * <p>
     * 支付
     * </p>
     */
    public void pay(Activity activity, final YZXPayParams payParams) {
        YZXSDKLogger.d("开始支付");
        // The Activity is stored first, so the payment posted below uses it. payParams is captured
        // as given.
        YZXSDK.getInstance().setActivity(activity);
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXPay.getInstance().pay(payParams);
            }
        });
    }

    /**
     * 该接口用于接入方主动调起实名认证接口表单。
     * 若不支持则不可调起，只提示。
     */

    public void showAuthentication(Activity activity) {
        // Unlike the userToken field, this reads the token from YZXSDK at call time, so the
        // support flag reflects the current login.
        YZXSDK.getInstance().setActivity(activity);
        if (YZXSDK.getInstance().getNTToken().isSupportAuth()) {
            YZXSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    YZXUsers.getInstance().showAuthentication();
                }
            });
        } else {
            // When authentication is not supported, only a toast is shown and nothing is posted to
            // the main thread.
            YZXSDK.getInstance().showToast("暂时不支持主动调用实名认证,请隐藏游戏相关按钮");
        }
    }


    /**
     * 显示用户中心。
     */
    public void showUserCenter() {
        // Does not call setActivity, so the account center uses whatever Activity YZXSDK last
        // stored.
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXUsers.getInstance().showAccountCenter();
            }
        });
    }

    /**
     * 提交数据
     *
     * @param data 必要参数 {@link YZXAnalyticsParams}
     */
    public void submitExtraData(final YZXAnalyticsParams data) {
        // The data object is handed to YZXUsers as given, and later, on the main thread.
        YZXSDKLogger.d("提交数据");
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXUsers.getInstance().submitExtraData(data);
            }
        });
    }

    /**
     * 切换账号。
     */
    public void swithAccount(Activity activity) {
        // Stores the Activity before posting, like login, so the switch runs against the current
        // Activity.
        YZXSDK.getInstance().setActivity(activity);
        YZXSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                YZXUsers.getInstance().switchLogin();
            }
        });
    }
}
