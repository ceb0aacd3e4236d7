/*
 * Shows a two-button AlertDialog and wires each button to one of the two Runnables the caller
 * supplies.
 */
package com.lanlevio.platfrom.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 确认对话框: 确定运行 onConfirm，取消运行 onCancel
 */
public class YZXSDKAltDialog {

    /**
     * An empty confirmText shows "确定".
     */
    public static void showDialog(Activity activity, boolean cancelable, String title, String message, String confirmText,
                                  final Runnable onConfirm, final Runnable onCancel) {
        // The builder needs an Activity so the dialog gets a window to attach to.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // onConfirm must not be null; it runs on the UI thread when the button is
                        // clicked.
                        onConfirm.run();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the cancel button runs onCancel; when cancelable is true, a back
                        // press or an outside touch closes the dialog without running either
                        // Runnable.
                        onCancel.run();
                    }
                })
                .show();
    }
}
