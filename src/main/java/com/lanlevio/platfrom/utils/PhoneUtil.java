/*
 * Reads device facts from three sources: Build fields for model, brand and OS version, network
 * interfaces for an IPv4 address, and system services or display metrics through a Context for
 * identifiers and screen size. The instance methods come in pairs, where the no-argument form
 * fetches the SDK's activity and passes it to the Context form. The identifier getters catch any
 * exception and give an empty string, while the screen size getters have no catch.
 */
package com.lanlevio.platfrom.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.lanlevio.platfrom.core.YZXSDK;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息；无参方法读取 YZXSDK 当前的 Activity. 没有权限或读不到时为空串
 */
public class PhoneUtil {

    private static PhoneUtil instance;

    public PhoneUtil() {
    }

    /**
     * Lazily creates one shared instance; it has no fields and only serves as a handle for the
     * instance methods.
     */
    public static PhoneUtil getInstance() {
        if (instance == null) {
            instance = new PhoneUtil();
        }
        return instance;
    }

    /**
     * Resolved at each call, so every no-argument overload uses whichever activity YZXSDK holds at
     * that moment.
     */
    private static Context context() {
        return YZXSDK.getInstance().getActivity();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The first non-loopback IPv4 address, or "".
     */
    public static String getIPAddress() {
        try {
            // Walks the interfaces and their addresses in enumeration order and returns on the
            // first match.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as Collections.list throwing on a null enumeration, falls through
            // to the empty result.
            e.printStackTrace();
        }
        return "";
    }

    public String getPackageName() {
        return context().getPackageName();
    }

    public String getIMEI() {
        return getIMEI(context());
    }

    public String getIMEI(Context context) {
        try {
            // Any exception, such as a SecurityException without the phone permission, gives ""; a
            // null returned by getDeviceId is passed through as is.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    public String getIMSI() {
        return getIMSI(context());
    }

    public String getIMSI(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (Exception e) {
            return "";
        }
    }

    public String getMacAddress() {
        return getMacAddress(context());
    }

    public String getMacAddress(Context context) {
        try {
            // Gets the Wi-Fi service from the application context rather than from the passed
            // context itself.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public int getScreenWidth() {
        return getScreenWidth(context());
    }

    public int getScreenWidth(Context context) {
        // Unlike the identifier getters, this has no catch, so a null context throws.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getScreenHeight(context());
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
