/*
 * Hooks a WebView's navigation and resource loading. A link to a different host leaves the WebView
 * through an ACTION_VIEW intent. When Global.main allows interception, each request asks
 * VersionCompare for its path's version: "pass" lets the WebView fetch normally, and an empty
 * version with a file on disk is served from under ResManager.resPath. In every other case the
 * WebView fetches the URL itself while MassLoader downloads it again to refill the cache and
 * record the version.
 */
package com.tt.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tt.version.FileUtils;
import com.tt.version.Global;
import com.tt.version.ResManager;
import com.tt.version.VersionCompare;
import com.tt.version.loader.LoaderInfo;
import com.tt.version.loader.MassLoader;
import com.tt.version.loader.MassLoaderCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/**
 * 游戏资源缓存: 版本表里的文件若缓存是最新的就从缓存读取；新的或变了的文件这次走网络，同时下载进缓存并记下版本
 */
public class VersionWebClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // 只有游戏页面所在的域名在这里打开（页面可以调用 SDK），其他链接交给浏览器
        if (view.getUrl() == null || TextUtils.equals(request.getUrl().getHost(), Uri.parse(view.getUrl()).getHost())) {
            // Returning false keeps the load inside this WebView, including when there is no
            // current URL yet.
            return false;
        }
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
        // Returning true tells the WebView not to load this URL itself.
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (!Global.main.isIntercept || request.getUrl().getPath() == null) {
            // Returning null always means the WebView makes its own network request.
            return null;
        }
        String path = request.getUrl().getPath();
        final String version = VersionCompare.getVersion(path);
        if ("pass".equals(version)) {
            return null;
        }
        final File file = new File(ResManager.resPath + path);
        if (version.equals("") && file.isFile()) {
            try {
                // The MIME type is guessed from the file name, for example "/js/main.js", and may
                // be null for an extension the guesser does not know.
                return new WebResourceResponse(URLConnection.guessContentTypeFromName(path), "UTF-8", new FileInputStream(file));
            } catch (FileNotFoundException e) {
                // A file that disappears between the isFile check and the open falls back to the
                // network.
                return null;
            }
        }
        // Drops only the leading slash, so "/res/a.png" becomes the key "res/a.png".
        final String key = path.replaceFirst("/", "");
        // This download runs alongside the WebView's own fetch of the same URL, and the cache is
        // written only from the callback.
        MassLoader.load(MassLoader.BYTEARRAY, request.getUrl().toString(), new MassLoaderCallback() {
            @Override
            public void onLoaded(Object data) {
                LoaderInfo info = (LoaderInfo) data;
                // Only a successful download overwrites the file and records the version, so after
                // a failure the same request downloads again next time.
                if (!info.error) {
                    FileUtils.writeFile(file, info.buf);
                    VersionCompare.updateVersion(key, version);
                }
            }
        });
        return null;
    }
}
