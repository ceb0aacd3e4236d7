package com.lanlevio.platfrom.view.ui;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlevio.platfrom.utils.SDKRes;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于添加本地支付功能
 */
public class MfYZXPayDialog extends DialogFragment {
    private WebView webView;
    private View view = null;
    private TextView btn_close;//关闭按钮
    /**
     * Set to true once an intent to a payment app has started without throwing.
     */
    private boolean isToPay = false;
    private String mUrl = "";
    /**
     * Limits the 4.4.3/4.4.4 redirect trick to one use. Without it, the script's redirect to the
     * same tenpay URL would come back here and load the redirect page again in a loop.
     */
    boolean firstVisitWXH5PayUrl = true;

    /**
     * 初始化webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);    //设置让webVew大小和屏幕大小自适应
        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持扩久存储
        webSettings.setDomStorageEnabled(true);
        //允许使用内容提供者
        webSettings.setAllowContentAccess(true);
        //设置是否支持缩放，
        webSettings.setSupportZoom(true);
        //是否使用内置的缩放设置
        webSettings.setBuiltInZoomControls(true);
        //是否显示缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.loadUrl(mUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return jumpPay(view, url);
            }
        });
    }

    /**
     * 直接跳转至对应的支付界面
     */
    public boolean jumpPay(WebView view, String url) {
        // Returning true means the WebView does not load the URL itself.
        if (url.startsWith("weixin://")) { //微信支付
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                isToPay = true;
                return true;
            } catch (Exception e1) {  //手机没有安装微信
                Toast.makeText(getActivity(), "该手机没有安装微信", Toast.LENGTH_LONG).show();
                return true;
            }
        } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {//支付宝
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                isToPay = true;
            } catch (Exception e) {

            }
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            if (url.contains("wx.tenpay.com")) {
                // On these two releases the URL is not loaded directly. An HTML page with the
                // referer as its base URL runs a script that redirects to it. JSONObject.quote
                // turns the URL into an escaped JavaScript string literal.
                if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) { //安卓版本4.4.3/4.4.4
                    if (firstVisitWXH5PayUrl) {
                        String referer = "https://h5.pay-portal.example"; //自己项目地址
                        view.loadDataWithBaseURL(referer,
                                "<script>window.location.href=" + JSONObject.quote(url) + ";</script>",
                                "text/html",
                                "utf-8",
                                null);
                        firstVisitWXH5PayUrl = false;
                    }
                } else {
                    // On other releases the URL is reloaded with an explicit Referer header, and
                    // the original navigation is cancelled.
                    Map<String, String> extraHeaders = new HashMap<>(1);
                    extraHeaders.put("Referer", "https://h5.pay-portal.example");
                    view.loadUrl(url, extraHeaders); //这里设置你自己的referer
                    return true;
                }
            }
            // Other http(s) URLs, and tenpay URLs on 4.4.3/4.4.4, return false so the WebView goes
            // on loading them itself.
            return false;
        }
        // Any other scheme is consumed and never loaded.
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window fills the screen, and unlike the notice view it can be closed by back or an
        // outside tap.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // The view inflated in onCreateView must already exist, since both widgets are looked up
        // in it by name.
        webView = view.findViewById(SDKRes.getId(getActivity(), "pay_webview"));
        btn_close = view.findViewById(SDKRes.getId(getActivity(), "pay_close"));
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(SDKRes.getResId(getActivity(), "mf_yzx_pay_dialog", "layout"), container);
        return view;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

}
