/*
 * A full-screen dialog that cannot be cancelled, built from the splash_dialog layout with a tip
 * label and a percent label. setTips shows the first tip at once and then reposts itself on the
 * main looper to show the next tip every two seconds. dismissSplash removes the pending tip before
 * closing, so the loop stops with the dialog.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanlevio.platfrom.utils.ResourceUtil;

/**
 * 游戏加载时盖在引擎上的启动页: 图片，加载百分比，轮换的提示语
 */
public class SplashDialog extends Dialog {

	/**
	 * Delay between tips, in milliseconds.
	 */
	private static final long TIP_INTERVAL = 2000;
	private TextView mTip;
	private TextView mPercent;
	private String[] mTips = new String[0];
	private int mTipIndex = 0;
	/**
	 * Bound to the main looper, so every tip after the first changes on the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private Runnable mNextTip = new Runnable() {
		@Override
		public void run() {
			// An empty array stops the loop without scheduling another run.
			if (mTips.length == 0) {
				return;
			}
			// The index wraps by modulo: with 3 tips the order is 0, 1, 2, 0 and so on.
			mTip.setText(mTips[mTipIndex++ % mTips.length]);
			mHandler.postDelayed(this, TIP_INTERVAL);
		}
	};

	public SplashDialog(Context context) {
		super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		// The layout and the two ids are found by name, so they must exist in the app's resources.
		setContentView(ResourceUtil.getLayoutId(context, "splash_dialog"));
		mTip = findViewById(ResourceUtil.getResId(context, "splash_tip", "id"));
		mPercent = findViewById(ResourceUtil.getResId(context, "splash_percent", "id"));
		setCancelable(false);
	}

	public void showSplash() {
		show();
	}

	public void dismissSplash() {
		// Removes the pending tip first so the runnable no longer updates the label after the
		// dialog closes.
		mHandler.removeCallbacks(mNextTip);
		dismiss();
	}

	public void setPercent(int percent) {
		// For example, 42 shows "42%".
		mPercent.setText(percent + "%");
	}

	public void setTips(String[] tips) {
		mTips = tips;
		mTipIndex = 0;
		// Cancels the pending tip before restarting so two loops never run at once; the direct run
		// shows the first tip on the calling thread.
		mHandler.removeCallbacks(mNextTip);
		mNextTip.run();
	}

	public void setFontColor(int color) {
		mTip.setTextColor(color);
		mPercent.setTextColor(color);
	}

	public void showTextInfo(boolean show) {
		// GONE also gives up the space the labels took up.
		int visibility = show ? View.VISIBLE : View.GONE;
		mTip.setVisibility(visibility);
		mPercent.setVisibility(visibility);
	}
}
