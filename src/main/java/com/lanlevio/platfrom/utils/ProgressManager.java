/*
 * Creates, shows and hides a loading dialog; the caller keeps the returned dialog and passes it
 * back to show and dismiss.
 */
package com.lanlevio.platfrom.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 下单等待框
 */
public class ProgressManager {

    public static ProgressDialog creat(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        // The back button cannot close it, so it stays until dismiss is called.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void show(ProgressDialog dialog) {
        dialog.show();
    }

    public static void dismiss(ProgressDialog dialog) {
        // The guard makes dismiss a no-op on a dialog that is not showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
