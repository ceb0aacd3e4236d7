/*
 * Stand-in for the DSBridge library: its web view over the system WebView.
 */
package com.dsbridge.cw;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.dsbridge.JsBridge;

public class DWebView extends WebView {

    private final JsBridge bridge = new JsBridge(script -> evaluateJavascript(script, null));

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the DSBridge library's web view, this one does not turn on JavaScript in its
        // settings.
        addJavascriptInterface(bridge, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        bridge.addJavascriptObject(object, namespace);
    }
}
