/*
 * Stand-in for the DSBridge library (small working replacement), shared by both DWebViews. The
 * page calls _dsbridge.call(method, '{"data":..., "_dscbstub":"cb"}'); the call reaches the
 * @JavascriptInterface method of that name on the object registered for the namespace, with
 * (data, CompletionHandler) or (data), and complete(value) runs cb(value) in the page.
 */
package com.dsbridge;

import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class JsBridge {

    private final Map<String, Object> objects = new HashMap<>();
    private final ValueCallback<String> page;
    private int callId = 0;

    /**
     * @param page runs a script in the page
     */
    public JsBridge(ValueCallback<String> page) {
        this.page = page;
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * Returns {"code":0} when the method ran, {"code":-1} when there is none of that name.
     */
    @JavascriptInterface
    public String call(String method, String argStr) {
        int dot = method.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        try {
            JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
            Object data = args.isNull("data") ? null : args.get("data");
            final String callback = args.optString("_dscbstub", null);
            for (Method m : target == null ? new Method[0] : target.getClass().getMethods()) {
                if (!m.getName().equals(name) || m.getAnnotation(JavascriptInterface.class) == null) {
                    continue;
                }
                if (m.getParameterTypes().length == 2) {
                    m.invoke(target, data, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object value) {
                            if (callback != null) {
                                page.onReceiveValue("try{" + callback + "(" + JSONObject.quote(String.valueOf(value))
                                        + ");delete window." + callback + "}catch(e){}");
                            }
                        }
                    });
                } else {
                    m.invoke(target, data);
                }
                return "{\"code\":0}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "{\"code\":-1}";
    }

    /**
     * Calls the page's handler of that name; the page's answer is not read back.
     */
    public void callHandler(String method) {
        page.onReceiveValue("window._handleMessageFromNative({\"method\":" + JSONObject.quote(method)
                + ",\"callbackId\":" + (callId++) + ",\"data\":\"[]\"})");
    }
}
