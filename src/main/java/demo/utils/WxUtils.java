/*
 * On Android P and later, lets the activity's window reach into a short-edge display cutout, then
 * stores the top safe inset in JSBridge.notchHeight.
 */
package demo.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import demo.JSBridge;

/**
 * 异形屏适配
 */
public class WxUtils {

	/**
	 * Lets the window use the cutout, then records its height in JSBridge.notchHeight once the
	 * window is attached.
	 */
	public static void fitNotch(Activity activity) {
		// DisplayCutout needs API 28, so older devices return here and notchHeight keeps its
		// current value.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			return;
		}
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		activity.getWindow().setAttributes(lp);
		final View decorView = activity.getWindow().getDecorView();
		// Posted to the decor view so it runs after the view is attached; before that,
		// getRootWindowInsets can return null.
		decorView.post(new Runnable() {
			@Override
			public void run() {
				WindowInsets insets = decorView.getRootWindowInsets();
				DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
				// No insets or no cutout records 0; otherwise the pixel height of the top safe
				// area, for example 80 on a notch 80 px tall.
				JSBridge.notchHeight = cutout == null ? 0 : cutout.getSafeInsetTop();
			}
		});
	}
}
