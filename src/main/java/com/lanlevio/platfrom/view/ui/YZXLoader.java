/*
 * Keeps at most one full-screen spinner dialog in a static field; showing a new one replaces the
 * current one and stopping clears the field.
 */
package com.lanlevio.platfrom.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * 登录请求时的加载框
 */
public class YZXLoader {

    /**
     * Kept between calls so stopLoading can find the dialog.
     */
    private static Dialog loading;

    public static void showLoading(Context context) {
        // Closes any earlier spinner first so repeated calls never stack dialogs.
        stopLoading();
        loading = new Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        loading.setContentView(new ProgressBar(context));
        // A transparent background leaves only the progress bar visible.
        loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loading.setCancelable(false);
        loading.show();
    }

    public static void stopLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // Cleared even when not showing, so the next stop is a no-op.
        loading = null;
    }
}
