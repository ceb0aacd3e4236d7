/*
 * Reads meta-data declared in the app manifest through PackageManager, at application, activity,
 * receiver and service level. Every lookup catches its lookup failure and returns a fallback
 * instead of throwing: "0" for getMetaData, 0 for the int readers and null for the component
 * readers, with the stack trace printed. getMetaDataInApplicaiton depends on YZXSDK already
 * holding an Activity; getMetaDataInApplicaiton1 takes an Application for use before that.
 */
package com.lanlevio.platfrom.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.lanlevio.platfrom.core.YZXSDK;

/**
 * 包名称：com.lanlevio.platfrom.utils
 * 描 述：用于获取AndroidManifest中预设的数据
 */

public class MetaDataUtil {
    static String TAG = "TAG";
    /**
     * Converts any stored value to text by string concatenation; for example, an int 123 becomes
     * "123". A missing key, or a missing meta-data bundle, gives "0", so callers cannot tell an
     * absent key from a stored "0". It catches every Exception.
     */
    public static String getMetaData(Context context, String code) {
        try {
            PackageManager localPackageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo ai = localPackageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                return ai.metaData.containsKey(code) ? ai.metaData.get(code) + "" : "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 获取Activity的meta-data信息
     */
    public static String getMetaDataInActivity(Activity activity, String name) {
        // Returns null when the activity has no meta-data bundle or the key is absent.
        // Bundle.getString also returns null when the value is not a String, such as a number.
        try {
            //如果在Activity里使用，那么就需要用PackageManager.GET_META_DATA
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            //Bundle中存的key都是String类型的，而getString方法需要传入一个key值，所以这个key值必须也是String
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static int getMetaDataInApplicaiton(String key) {
        try {
                // Needs YZXSDK.getInstance().getActivity() to be non-null. Only
                // NameNotFoundException is caught here.
                ApplicationInfo info = YZXSDK.getInstance().getActivity().getPackageManager()
                        .getApplicationInfo(
                                YZXSDK.getInstance().getActivity().getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    // An empty or null key skips the lookup and returns 0. Bundle.getInt also
                    // gives 0 for a missing key or a non-int value.
                    if (!TextUtils.isEmpty(key))
                        return info.metaData.getInt(key);
                }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Does the same as getMetaDataInApplicaiton, but takes the package manager and name from the
     * given Application rather than from YZXSDK's Activity.
     */
    public static int getMetaDataInApplicaiton1(Application application, String  key) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(
                            application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                if (!TextUtils.isEmpty(key))
                    return info.metaData.getInt(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * 获取广播接收器的meta-data信息
     */
    public static String getMetaDataInReceiver(Context context, Class<?> cls, String name) {
        // The component is named from the context's package plus the class. A receiver not
        // declared in the manifest raises NameNotFoundException, which yields null.
        ComponentName componentName = new ComponentName(context, cls);
        try {
            ActivityInfo info = context.getPackageManager().getReceiverInfo(componentName, PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取服务的meta-data信息
     */
    public static String getMetaDataInService(Context context, Class<?> cls, String name) {
        ComponentName componentName = new ComponentName(context, cls);
        try {
            // Returns null under the same conditions as the activity and receiver lookups.
            ServiceInfo info = context.getPackageManager().getServiceInfo(componentName, PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
