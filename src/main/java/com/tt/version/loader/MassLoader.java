/*
 * Queues downloads by URL and runs at most one Loader at a time, starting the next one when the
 * current one reports completion. Results reach the caller's callback as text for JSON requests or
 * as the LoaderInfo itself for BYTEARRAY requests.
 */
package com.tt.version.loader;

import android.util.Log;

import java.util.HashMap;

public class MassLoader {
    private static final String TAG = "MassLoader";
    public static final int JSON = 1;
    public static final int BYTEARRAY = 2;

    /**
     * Holds pending and running requests by URL; a URL stays here until its completion is
     * reported.
     */
    private static HashMap<String, LoaderInfo> infos = new HashMap<String, LoaderInfo>();
    private static Loader _nowLoader;

    public static LoaderInfo load(int type,String url,MassLoaderCallback callback){
        // A URL that is already queued or running is refused with null.
        if(infos.containsKey(url)){
            Log.e(TAG,"load: 资源包出错，重复url = "+ url);
            return null;
        }
        LoaderInfo info = new LoaderInfo();
        info.callback = callback;
        info.type = type;
        info.url = url;
        infos.put(url, info);
        Log.e("ResManager","MassLoader.start");
        start();
        return info;
    }

    public static void onLoadComplete(Loader loader, LoaderInfo info){
            infos.remove(info.url);
            _nowLoader = null;
        if(info.type == JSON){
            // A failed JSON load passes null instead of text; any type other than the two
            // constants gets no callback.
            String data = info.error ? null : new String(info.buf);
            info.callback.onLoaded(data);
        }else if(info.type ==BYTEARRAY){
            info.callback.onLoaded(info);
        }
        start();
    }
    private static void start(){
        // A non-null _nowLoader means a download is in progress, so nothing new starts.
        if(infos.isEmpty() || _nowLoader != null) return;
        Loader loader = new Loader();
        // HashMap iteration picks the next pending URL, so requests need not run in the order they
        // were queued.
        LoaderInfo info = infos.values().iterator().next();
        Log.e("ResManager","MassLoader.start() info url : "+ info.url);
        loader.load(info);
        _nowLoader = loader;
    }

}
