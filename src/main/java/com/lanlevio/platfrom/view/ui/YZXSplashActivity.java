/*
 * Launch screen that fades in a splash image, asks for runtime permissions and then hands control
 * to onMfSplashStop. onCreate can end the splash at once when the channel configuration says to
 * skip it or when the layout has no "spl" view. When ChannelHelp reports a channel start, it
 * returns without animating or stopping. Otherwise it picks an image by screen orientation,
 * preferring crash_screen, and runs a two-second fade. When the fade ends, permissions are
 * requested only if both the app's target SDK and the device are at Android M or above. Otherwise
 * the splash stops. EasyPermissions receives the request results, and both granted and denied lead
 * to onMfSplashStop.
 */
package com.lanlevio.platfrom.view.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.lanlevio.mfsdk.app.ChannelHelp;
import com.lanlevio.platfrom.utils.ResourceUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 白包启动页
 */

public class YZXSplashActivity extends Activity implements EasyPermissions.PermissionCallbacks {
    private static final int GRANTED = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The display cutout field exists only from Android P, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            getWindow().setAttributes(lp);
        }
        setContentView(ResourceUtil.getLayoutId(this, "activity_splash_yzx"));
        //空splash配置
        if (ChannelHelp.isSpkiSpl(this)) {
            // The skip configuration bypasses the image, the animation and the permission request
            // entirely.
            onMfSplashStop();
            return;
        }
        // On this path this method neither animates nor calls onMfSplashStop.
        if (ChannelHelp.isChannelStart(this)) {//要走渠道的Spl
            return;
        }
        // getIdentifier returns 0 when no resource has that name. Without a spl view there is
        // nothing to animate, so the splash ends immediately.
        if (getResources().getIdentifier("spl", "id", getPackageName()) == 0) {
            onMfSplashStop();
            return;
        }
        //获取默认欢迎图
        ImageView imageView = findViewById(getResources().getIdentifier("spl", "id", getPackageName()));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int orientation = getResources().getConfiguration().orientation;
        //根据横竖屏显示相应的图片, 有crash_screen时优先使用
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // A crash_screen id of 0 or -1 counts as absent, and the orientation-specific splash_l
            // is used instead.
            if (ResourceUtil.getDrawableId(this, "crash_screen") == 0 || ResourceUtil.getDrawableId(this, "crash_screen") == -1) {
                imageView.setImageDrawable(getResources().getDrawable(ResourceUtil.getDrawableId(this, "splash_l")));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(ResourceUtil.getDrawableId(this, "crash_screen")));
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (ResourceUtil.getDrawableId(this, "crash_screen") == 0 || ResourceUtil.getDrawableId(this, "crash_screen") == -1) {
                imageView.setImageDrawable(getResources().getDrawable(ResourceUtil.getDrawableId(this, "splash_p")));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(ResourceUtil.getDrawableId(this, "crash_screen")));
            }
        }
        // Fades from fully transparent to opaque over 2000 ms. A repeat count of 0 means it plays
        // once, so REVERSE never applies.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setDuration(2000);
        imageView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runtime permissions apply only when the app targets M (23) or above and runs on
                // M or above. In every other case the splash ends directly.
                int sdkVersion = getApplicationInfo().targetSdkVersion;
                System.out.println("sdkVersion:" + sdkVersion);
                if (sdkVersion >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestMissingPermissions();
                    } else {
                        onMfSplashStop();
                    }
                } else {
                    System.out.println("sdkVersion:onMfSplashStop" + sdkVersion);
                    onMfSplashStop();
                    System.out.println("initView onMfSplashStop2");
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Empty here. The skip, missing-view, post-animation and permission paths all end in this
     * call, so the next screen has to be started from here.
     */
    public void onMfSplashStop() {

    }

    /**
     * 请求没有授权的权限
     */
    @AfterPermissionGranted(GRANTED)
    private void requestMissingPermissions() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS,
                Manifest.permission.GET_ACCOUNTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // If everything is already granted, the splash ends now. Otherwise the system dialog
        // appears with the rationale, and the answer arrives through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, perms)) {
            onMfSplashStop();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "游戏需要一些权限才能正常运行,给您带来更好的游戏体验", GRANTED, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions turns the raw results into onPermissionsGranted/onPermissionsDenied
        // calls, and into a rerun of the annotated method when everything is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Granted and denied both end the splash. A partial grant fires both callbacks, and a full
        // grant also reruns requestMissingPermissions, so onMfSplashStop may run twice.
        onMfSplashStop();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Refusal does not block startup; the splash ends just as it does on a grant.
        onMfSplashStop();
    }
}
