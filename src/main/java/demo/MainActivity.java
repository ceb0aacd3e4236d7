/*
 * Hosts the game. onCreate makes the window full-screen, publishes itself and a device id to
 * JSBridge, shows the splash dialog and starts the game SDK. Only when the SDK reports init
 * success does initEngine create the engine plugin and make its view the content. JavaScript
 * requests arrive through JSBridge and become SDK calls (login, pay, submit, logout, exit), and
 * SDK callbacks are relayed back to JavaScript through JSBridge. Lifecycle events are forwarded to
 * the SDK, and to the engine plugin only once isLoad is true; a separate path checks the network
 * and an optional APK update before starting the engine.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;

import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.platform.YZXGameSDK;
import com.lanlevio.platfrom.platform.YZXInitCallback;
import com.lanlevio.platfrom.utils.MD5;
import com.lanlevio.platfrom.verify.NTProductQueryResult;
import com.lanlevio.platfrom.verify.NTToken;

import demo.utils.SDKInstallations;
import demo.utils.WxUtils;

import java.io.InputStream;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements YZXInitCallback {

	/**
	 * Token from the last successful login; submit and pay read the open id from it, and
	 * initEngine starts it as an empty NTToken.
	 */
	private NTToken ntToken;
	private static String getSignature(YZXPayParams payParams) {
		String sign = "warename=" + payParams.getProductName() + "&count=" + payParams.getBuyNum() + "&paybill=" + payParams.getPrice()+ "&serverid=" + payParams.getServerId() + "&roleid=" + payParams.getRoleId() + "&extstr=" + payParams.getExtension1()+"&SIGN_KEY_PLACEHOLDER";
		try {
			sign = MD5.getStringMD5String(sign);
		} catch (Exception e) {
			e.printStackTrace();
			sign = "";
		}
		return sign;
	}

	/**
	 * Request code shared by settingNetwork's startActivityForResult and onActivityResult, so
	 * returning from the network settings screen re-runs checkApkUpdate.
	 */
	public static final int AR_CHECK_UPDATE = 1;

	private IPlugin mPlugin = null;

	private IPluginRuntimeProxy mProxy = null;
	/**
	 * Static so JSBridge can reach the splash dialog without an activity reference; it is created
	 * in onCreate.
	 */
	public static SplashDialog mSplashDialog = null;

	// 调用sdk初始化函数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestFeature must come before any content view is set, and that happens only later, in
		// initEngine.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		WxUtils.fitNotch(this);

		hideBottomUIMenu();
		// 系统UI可见性变化时重新隐藏虚拟按键
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				hideBottomUIMenu();
			}
		});

		// These statics are set before the SDK init below, because its callback leads to
		// initEngine and to JavaScript calls that go through JSBridge.
		JSBridge.mMainActivity = this;

		JSBridge.uuid = SDKInstallations.id(this);

		mSplashDialog = new SplashDialog(MainActivity.this);
		mSplashDialog.showSplash();

		// Registers this activity as the init callback; the outcome arrives in onInitResult.
		YZXGameSDK.getInstance().init(MainActivity.this, this);

	}

	// SDK初始化回调
	@Override
	public void onInitResult(int status, String msg) {
		// Status 1 starts the engine. Status 2 only logs, so the splash stays up and no engine is
		// created; any other value is ignored.
		switch (status) {
		case 1:
			System.out.println("叶子戏SDK初始化成功");
			initEngine();
			break;
		case 2:
			System.out.println("叶子戏SDK初始化失败");
			break;
		}
	}

	// 引擎初始化
	public void initEngine() {
		ntToken = new NTToken();
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);

		// The runtime proxy is attached before the options and init, and the engine view is only
		// requested for setContentView after game_plugin_init.
		mPlugin.game_plugin_set_runtime_proxy(mProxy);

		mPlugin.game_plugin_set_option("localize", "false");
		mPlugin.game_plugin_set_option("gameUrl", "https://game-client.example/cli/app10131/index.js");
		mPlugin.game_plugin_init(3);
		setContentView(mPlugin.game_plugin_get_view());
		// mPlugin is null until this point, so isLoad gates the plugin calls in onResume, onPause
		// and onDestroy.
		isLoad = true;
	}

	// 叶子戏登录接口
	public void login() {
		YZXGameSDK.getInstance().login(this);
		
	}

	// 退出
	public void exit(View v) {
		YZXGameSDK.getInstance().exit();
	}

	// 切换账号
	public void switchAccount(View v) {
		YZXGameSDK.getInstance().swithAccount(MainActivity.this);
	}

	// 注销
	public void logout(View v) {
		YZXGameSDK.getInstance().logOut();
	}

	// 用户中心
	public void userCenter(View v) {
		YZXGameSDK.getInstance().showUserCenter();
	}

	// 提交游戏信息接口
	public void submit(String jsonStr) {
		try {
			// Each getString throws JSONException when its key is missing; that aborts the whole
			// submission with only a stack trace, and no partial data reaches the SDK.
			JSONObject json = new JSONObject(jsonStr);
			
			final YZXAnalyticsParams yzxAnalyticsParams = new YZXAnalyticsParams();
			yzxAnalyticsParams.setServername(json.getString("servername")); // 服务器名称
			yzxAnalyticsParams.setServerid(json.getString("serverid")); // 服务器id
			yzxAnalyticsParams.setRoleid(json.getString("roleID")); // 角色id
			yzxAnalyticsParams.setOpenid(ntToken.getOpnenid());
			yzxAnalyticsParams.setRolename(json.getString("roleName")); // 角色名称
			yzxAnalyticsParams.setRolelevel(json.getString("roleLevel")); // 角色等级
			yzxAnalyticsParams.setType(json.getString("type")); // 提交类型
			yzxAnalyticsParams.setRoleCombatVal(json.getString("roleCombatVal")); //  战斗力
			YZXGameSDK.getInstance().submitExtraData(yzxAnalyticsParams);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	// 登录回调
	@Override
	public void onLoginResult(int status, NTToken ntToken) {
		// Status 5 is failure and 4 is success; other statuses are ignored, and JavaScript then
		// receives no answer.
		switch (status) {
		case 5:
			// 登录失败
			JSBridge.loginFail();
			break;
		case 4:
			// 登录成功
			this.ntToken = ntToken;
			// If a put throws, obj keeps only the fields added before it, and that partial object
			// is still sent to JavaScript.
			JSONObject obj = new JSONObject();
			try {
				obj.put("openid", ntToken.getOpenid());
				obj.put("timeStamp", ntToken.getTimeStamp());
				obj.put("sign", ntToken.getSign());
				obj.put("channelid", ntToken.getChannelid());
				obj.put("antiAddictionStatus", ntToken.getAntiAddictionStatus());
				obj.put("supportAuth", ntToken.isSupportAuth());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			JSBridge.loginResult(obj.toString());
			break;
		}
	}

	// 注销回调
	@Override
	public void onLogout() {
		// Relays the SDK logout to JavaScript, which reloads the game.
		JSBridge.onLogout();
	}

	// 支付回调
	@Override
	public void onPayResult(int status, String orderId) {
	}

	@Override
	public void onSubmitExtraDataResult(int status) {
	}

	// 查询商品信息回调
	@Override
	public void onProductQueryResult(List<NTProductQueryResult> controlList) {
	}

	// 退出回调
	@Override
	public void onExit() {
		// Relays the SDK exit confirmation to JavaScript, which tells the engine to exit.
		JSBridge.onExit();

	}

	// 渠道切换账号的回调
	@Override
	public void onSwitchAccount(NTToken nTToken) {
	}

	@Override
	public void onAuthentication(int code, boolean isAuth) {
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		YZXGameSDK.getInstance().attachBaseContext();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// super runs first, so the default back handling takes place before the SDK sees the
		// event.
		super.onBackPressed();
		YZXGameSDK.getInstance().onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The plugin is destroyed only if initEngine ran; the SDK is always told.
		if (isLoad)
			mPlugin.game_plugin_onDestory();
		YZXGameSDK.getInstance().onDestroy();
	}

	@Override
	protected void onResume() {
		// The SDK resumes before super.onResume here, whereas the other lifecycle methods call
		// super first.
		YZXGameSDK.getInstance().onResume();
		super.onResume();
		if (isLoad)
			mPlugin.game_plugin_onResume();
		// Reapplies the immersive flags, which the system may have cleared while the activity was
		// in the background.
		hideBottomUIMenu();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		YZXGameSDK.getInstance().onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isLoad)
			mPlugin.game_plugin_onPause();
		YZXGameSDK.getInstance().onPause();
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
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		YZXGameSDK.getInstance().onNewIntent(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		YZXGameSDK.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from the network settings screen repeats the update check; if the device is
		// still offline, that shows the settings dialog again.
		if (requestCode == AR_CHECK_UPDATE) {
			checkApkUpdate(this);
		}
		YZXGameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		YZXGameSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public void showAuthentication(View view) {
		YZXGameSDK.getInstance().showAuthentication(this);
	}

	/**
	 * 隐藏虚拟按键，并且全屏
	 */
	private void hideBottomUIMenu() {
		// The flag set includes IMMERSIVE_STICKY, which needs API 19; on older versions nothing is
		// hidden.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	// ---------------------------------------------
	// 应用启动检查apk的更新
	public void checkApkUpdate(Context context) {
		// 读取文件配置
	    InputStream ins = getClass().getResourceAsStream("/assets/config.ini");
	    // Loads config.ini from the packaged assets into the config singleton before isOpenNetwork
	    // and the update check read its properties.
	    config.GetInstance().init(ins);
		
		checkApkUpdate(context, new ValueCallback<Integer>() {
			@Override
			public void onReceiveValue(Integer value) {
				// Value 1 means proceed and starts the engine; any other value closes the
				// activity.
				if (value.intValue() == 1) {
					initEngine();
				} else {
					MainActivity.this.finish();
				}
			}
		});
	}

	public void checkApkUpdate(final Context mContext, final ValueCallback<Integer> callback) {
		if (isOpenNetwork(mContext)) {
			// IsHandleUpdateAPK defaults to "0" when absent, and "0" skips AutoUpdateAPK and hands
			// 1 straight to the callback.
			if (!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
				Log.e("0", "==============Java流程 checkApkUpdate");
				new AutoUpdateAPK(mContext, new ValueCallback<Integer>() {
					@Override
					public void onReceiveValue(Integer value) {
						Log.e("", ">>>>>>>>>>>>>>>>>>");
						callback.onReceiveValue(value);
					}
				});
			} else {
				Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
				callback.onReceiveValue(1);
			}
		} else {
			// Offline: the user is asked to open settings, and the result returns through
			// onActivityResult with this request code.
			settingNetwork(mContext, AR_CHECK_UPDATE);
		}
	}

	/**
	 * @param context
	 * @return 网络是否启用和连接
	 */
	public boolean isOpenNetwork(Context context) {
		// When m_bCheckNetwork is false, the connectivity test is skipped and the device counts as
		// online.
		if (!config.GetInstance().m_bCheckNetwork) {
			return true;
		}
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// All three checks must pass: an active network exists, is available and is connected.
		if ((connManager.getActiveNetworkInfo() != null) && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Set only by initEngine; it tells the lifecycle methods that mPlugin exists.
	 */
	boolean isLoad = false;
	boolean isExit = false;

	/**
	 * 提示用户设置网络，而后进入设置页面
	 *
	 * @param context
	 * @param requestCode 返回码
	 */
	public void settingNetwork(final Context context, final int requestCode) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent;
				try {
					// Above API 10 the wireless-settings action is used; older versions open the
					// settings component directly with ACTION_VIEW.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
						intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					} else {
						intent = new Intent();
						ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
						intent.setComponent(component);
						intent.setAction(Intent.ACTION_VIEW);
					}
					((Activity) context).startActivityForResult(intent, requestCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Declining closes the activity, so the engine is never started.
				dialog.cancel();
				((Activity) context).finish();
			}
		});

		AlertDialog dialog = builder.create();
		// Touches outside the dialog do not dismiss it, so the user has to pick one of the two
		// buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public void pay(String jsonStr) {
		try {
			JSONObject payInfo = new JSONObject(jsonStr);
			YZXPayParams payParams = new YZXPayParams();
			// paybill, count and rolelevel are read with getInt; a missing key or a non-numeric
			// value throws, and the payment is not started.
			payParams.setProductName(payInfo.getString("warename"));
			payParams.setOpenid(ntToken.getOpnenid());																				
			payParams.setPrice(payInfo.getInt("paybill"));
			payParams.setBuyNum(payInfo.getInt("count"));
			payParams.setExtension1(payInfo.getString("extstr")); // 透传参数
			payParams.setServerId(payInfo.getString("serverid"));
			payParams.setServerName(payInfo.getString("servername"));
			payParams.setRoleId(payInfo.getString("roleid"));
			payParams.setRoleName(payInfo.getString("rolename"));
			payParams.setRoleLevel(payInfo.getInt("rolelevel"));
			
			// 签名
			payParams.setSign(payInfo.getString("signature"));

			// The signature is passed through as sent under "signature" in the JavaScript payload;
			// this method does not compute it.
			YZXGameSDK.getInstance().pay(this, payParams);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
