/*
 * Static helpers for network status and a blocking "network unavailable" prompt. setNetwork builds
 * its dialog on Global.main, so MainActivity.onCreate must have run first. The dialog's button
 * opens the system wireless settings. The dialog stays in a static field until closeDialog
 * dismisses it.
 */
package com.tt.version;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

public class NetworkUtils
{
    public static boolean hasNetwork()
    {
        return getNetWorkState() != 0;
    }
    public static int getNetWorkState()
    {
        return 0;
    }
    public static boolean isWifi()
    {
        return getNetWorkState() == 1;
    }
    public static void netWorkClose()
    {

    }
    private  static AlertDialog dialog1;
    private  static AlertDialog dialog2;
    public static void setNetwork()
    {
        // Uses the activity stored in Global.main as the dialog context.
        final AlertDialog.Builder builder = new AlertDialog.Builder(Global.main);
        builder.setTitle("网络提示信息");
        builder.setMessage("网络不可用，请先设置网络!");
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                // Above API 10 the public Wi-Fi settings action is used; older levels target the
                // settings app's wireless screen by explicit component.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                } else {
                    intent = new Intent();
                    ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                    intent.setComponent(component);
                    intent.setAction(Intent.ACTION_VIEW);
                }
                Global.main.startActivity(intent);
            }
        });
        builder.create();
        dialog1 = builder.show();
        // Made non-cancelable after showing, so the back key and outside touches do not dismiss
        // it; pressing the button still dismisses it.
        dialog1.setCancelable(false);
    }

    /**
     * Each stored dialog is dismissed only if it was ever assigned.
     */
    public static void closeDialog(){
        if (dialog1 != null){
            dialog1.dismiss();
        }
        if (dialog2 != null){
            dialog2.dismiss();
        }
    }
}
