/*
 * Static bridge between the game's JavaScript and the Android host. Most entry points post their
 * work to the main-thread Handler, so SDK and splash-dialog calls run on the UI thread. Results go
 * back to JavaScript in one of two ways: ExportJavaFunction.CallBackToJS, keyed by a method name,
 * or ConchJNI.RunJS, given a script string. The methods rely on static state that
 * MainActivity.onCreate fills in (mMainActivity, uuid and the static splash dialog), so they
 * assume that activity has already been created; notchHeight is only read here.
 */
package demo;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge {

	public static int notchHeight = 0;
	public static String uuid = null;

	/**
	 * Handler bound to the main Looper: each post() below runs its Runnable on the UI thread,
	 * whichever thread JavaScript called from.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());

	public static MainActivity mMainActivity = null;

	// ----------------------------页面跳转方法----------------------------
	// 进度条接口
	public static void loading(final double percent) {
		// The cast truncates the double, so 42.9 shows as 42 percent.
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity.mSplashDialog.setPercent((int) percent);
			}
		});

	}

	// 退出游戏
	public static void exit() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				mMainActivity.exit(null);
			}
		});
	}

	// 退出到登录界面
	public static void logout() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				mMainActivity.logout(null);
			}
		});
	}

	// 支付
	public static void pay(final String payJsonstr) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				mMainActivity.pay(payJsonstr);
			}
		});
	}

	// 提交游戏信息接口
	public static void submitExtraData(final String infoJsonStr) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				mMainActivity.submit(infoJsonStr);
			}
		});
	}

	// ---------------------------回调方法----------------------------
	// 关闭Launch
	public static void hideSplash() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity.mSplashDialog.dismissSplash();
			}
		});
		
	}

	// 加载提示语
	public static void setTips(final JSONArray tips) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// Copies the JSON array into a String[] for the dialog; a JSONException aborts
					// before setTips, so the dialog keeps whatever tips it had.
					String[] strTip = new String[tips.length()];
					for (int i = 0; i < tips.length(); i++) {
						strTip[i] = tips.getString(i);
					}
					MainActivity.mSplashDialog.setTips(strTip);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		
	}

	// 设置字体颜色
	public static void setFontColor(final String color) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// Color.parseColor takes forms such as "#RRGGBB"; an unparsable string throws
				// IllegalArgumentException on the UI thread, and nothing here catches it.
				MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
			}
		});
	}

	// 显示文字信息
	public static void showTextInfo(final boolean bShow) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity.mSplashDialog.showTextInfo(bShow);
			}
		});
	}

	// 设置背景颜色
	public static void bgColor(String bgColor) {
	}

	// ---------------------------网络相关方法-------------------
	// 登入
	public static void login() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				mMainActivity.login();
			}
		});
	}

	// 登入验证结果回调
	public static void loginResult(final String loginRes) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// loginRes is the JSON object string built in MainActivity.onLoginResult,
				// delivered to the JavaScript callback registered under "login".
				ExportJavaFunction.CallBackToJS(JSBridge.class, "login", loginRes);
			}
		});
	}

	// 登入失败
	public static void loginFail() {
		// Unlike the posted methods, this one and the two notifications below call RunJS directly
		// on the calling thread; MainActivity's SDK callbacks invoke them.
		ConchJNI.RunJS("ydwxJSBridge.loginFail();");
	}

	// ---------------------------主动调用JS的方法--------------------
	// 切换账号通知
	public static void onLogout() {
		ConchJNI.RunJS("ydwxJSBridge.reload();");
	}

	// 退出游戏通知
	public static void onExit() {
		ConchJNI.RunJS("Laya.Browser.window.conch.exit();");
	}

	// -------------------------公共获取参数相关方法-----------------------
	// 获取机器码
	public static void getUUID() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// uuid is set in MainActivity.onCreate from SDKInstallations.id; before that,
				// JavaScript receives null.
				ExportJavaFunction.CallBackToJS(JSBridge.class, "getUUID", uuid);
			}
		});
	}

	// 获取异形屏手机的有效显示区域
	public static void getNotchHeight() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				ExportJavaFunction.CallBackToJS(JSBridge.class, "getNotchHeight", notchHeight);
			}
		});
	}
}
