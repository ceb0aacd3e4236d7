/*
 * Stand-in for the X5 web SDK: settings of the system web view underneath.
 */
package com.tencent.smtt.sdk;

public class WebSettings {

    public enum ZoomDensity {
        FAR, MEDIUM, CLOSE
    }

    private final android.webkit.WebSettings system;

    WebSettings(android.webkit.WebSettings system) {
        this.system = system;
    }

    public void setUseWideViewPort(boolean use) {
        system.setUseWideViewPort(use);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        system.setLoadWithOverviewMode(overview);
    }

    /**
     * The system view has no default zoom density any more; the page's viewport decides.
     */
    public void setDefaultZoom(ZoomDensity zoom) {
    }
}
