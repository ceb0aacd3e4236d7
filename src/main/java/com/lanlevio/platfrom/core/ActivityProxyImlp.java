/*
 * Base class with one empty method for each Activity lifecycle or input callback. A subclass
 * overrides only the events it needs, and the rest do nothing. Nothing here forwards events; the
 * code that holds the proxy must call these methods from the matching Activity methods.
 */
package com.lanlevio.platfrom.core;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.MotionEvent;

/**
 * Activity的可扩展回调，渠道按需覆写；未覆写的方法什么也不做
 */
public class ActivityProxyImlp {

    public void attachBaseContext() {
    }

    /**
     * This returns void, so an override cannot report the event as consumed the way
     * Activity.dispatchTouchEvent's boolean result does.
     */
    public void dispatchTouchEvent(MotionEvent event) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration config) {
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void onInstall() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
