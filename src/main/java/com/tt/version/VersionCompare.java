/*
 * Keeps two path-to-version tables, one for the resource files stored on disk and one for the
 * latest versions the server lists, and tells callers whether each file needs a fresh copy. A
 * version check starts either from page script through initVersionInfo or from the background
 * request in reqCurVersion. Both follow the same rule: if the server's number beats the one in
 * version.txt, the latest map is downloaded and saved. Otherwise it is read from disk, then from
 * the bundled asset, and only then fetched from the network. Each successful path ends by setting
 * Global.main.isIntercept, after which getVersion and updateVersion are used per file. The maps
 * are static, so every instance shares them.
 */
package com.tt.version;

import android.content.res.AssetManager;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VersionCompare {
    private static final String TAG = "VersionCompare";

    /**
     * Maps a resource path to the version of the copy stored on disk; it is filled from
     * localVersionMap.txt or the bundled map and changed by updateVersion.
     */
    private static HashMap<String, String> localVersionMap = new HashMap<String, String>();
    /**
     * Maps a resource path to its latest version; while this table is empty, getVersion answers ""
     * for every path.
     */
    private static HashMap<String, String> curVersionMap = new HashMap<String, String>();
    private static String localVersionTxtData;
    /**
     * Held by updateVersion while it changes the local table and rewrites localVersionMap.txt.
     */
    private static final Object mapLock = new Object();
    private String resPath;

    /**
     * Loads the local table at construction; because the maps are static, a second instance parses
     * the same data into them again and overwrites equal entries.
     */
    public VersionCompare(){
        initLocalVersionMap();
    }
    /**
     * Reads the text line by line and appends "\n" after each line, so any non-empty result ends
     * with a newline.
     */
    private String converStreamToString(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuffer sb = new StringBuffer();
        String line = null;
        while ((line = reader.readLine()) != null)
        {
            sb.append(line + "\n");
        }
        return sb.toString();
    }

    /**
     * Reads the bundled bin/map.txt in 1 KB chunks; if opening or reading fails it returns
     * whatever was read, which may be an empty array but is never null.
     */
    private byte[] getAssetsVersionData(){

        AssetManager assetManager = Global.main.getAssets(); //get assets dir
        byte[] array = new byte[1024];
        InputStream in;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int len = 0;
        try{
            in = assetManager.open("bin/map.txt");
            while ((len = in.read(array)) != -1) {
                out.write(array, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }
    private static String getValue(HashMap<String, String> map, String key){
        if(map.containsKey(key)){
            return map.get(key);
        }else{
            return "";
        }
    }
    /**
     * Returns "pass" when the latest table does not list the file, "" when the local version
     * matches, and otherwise the latest version string. Example: with js/a.js→3 in the latest
     * table and 2 in the local one, "/js/a.js" loses its slash and returns "3"; with 3 stored
     * locally it returns "".
     */
    public static String getVersion(String filePath){
        // Keys are stored without a leading slash, so only the first slash is removed.
        if(filePath.indexOf("/") == 0){
            filePath = filePath.replaceFirst("/", "");
        }
        String curV = "";
        String localV = "";
        // Before any latest table is loaded, both values stay "", so every path answers "" rather
        // than "pass".
        if(curVersionMap != null && !curVersionMap.isEmpty()){
            curV = getValue(curVersionMap, filePath);
            if(curV == ""){
                return "pass";
            }
            localV = getValue(localVersionMap, filePath);
        }

        if(curV.equals(localV)){
            return "";
        }else{
            return curV;
        }
    }

    /**
     * Reads the cached latest map from disk; its entries are merged into the existing table rather
     * than replacing it.
     */
    private void initCurVersionMap(){
        byte[] byteArray = ResManager.getRes("/curVersionMap.txt");
        readVersion(byteArray, curVersionMap);
    }
    private void initCurVersionMap(byte[] byteArray){
        if(byteArray == null || byteArray.length<=0) return ;
        readVersion(byteArray, curVersionMap);
    }

    /**
     * Prefers the saved local map; on first run it falls back to the bundled map and saves a copy,
     * so later runs read it from disk.
     */
    private void initLocalVersionMap(){
        byte[] byteArray = ResManager.getRes("/localVersionMap.txt");
        if(byteArray == null || byteArray.length == 0){
            byteArray = getAssetsVersionData();
            if(byteArray.length > 0) {
                File file = new File(ResManager.resPath + "/localVersionMap.txt");
                FileUtils.writeFile(file, byteArray);
            }
        }
        localVersionTxtData = readVersion(byteArray, localVersionMap);
    }
    /**
     * Seeds the local table with the map just downloaded, so every listed file counts as current
     * until updateVersion records a change.
     */
    private void initLocalVersionMap(byte[] byteArray){
        localVersionTxtData = readVersion(byteArray, localVersionMap);
        if(byteArray.length > 0){
            File file = new File(ResManager.resPath + "/localVersionMap.txt");
            FileUtils.writeFile(file, byteArray);
        }
    }

    /**
     * Downloads the latest map and keeps it both in memory and in curVersionMap.txt, and only then
     * stores ver in version.txt. If any earlier step throws, the stored version stays old, so the
     * next check sees a newer version and tries again.
     */
    private void loadCurVersion(String url, String ver){
        HttpURLConnection conn = null;
        try{
            URL mURL = new URL(url);
            conn = (HttpURLConnection)mURL.openConnection();
            // Asks any cache along the way not to serve an old copy of the map.
            conn.setRequestProperty("Cache-control", "no-cache");
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            int n;
            while(-1 != (n=in.read(buffer))){
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            initCurVersionMap(out.toByteArray());
            File file = new File(ResManager.resPath + "/curVersionMap.txt");
            FileUtils.writeFile(file, out.toByteArray());
            setVersionByKey("version",ver);
            if(localVersionMap.isEmpty()){
                initLocalVersionMap(out.toByteArray());
            }
            Global.main.isIntercept = true;
        }catch (Exception e){
            Log.e("VersionCompare",  "e.printStackTrace" +e.getMessage());
            e.printStackTrace();
        }finally {
            if(conn != null){
                conn.disconnect();
            }
        }
    }

    /**
     * Parses lines of the form "version path" into path→version. A line with a single token is
     * skipped, tokens after the second are ignored, and a later line for the same path wins.
     * Example: "3 js/a.js" stores js/a.js→3. The full text is returned so callers can keep it.
     */
    private static String readVersion(byte[] byteArray, HashMap<String, String> map){
        String result = new String(byteArray);
        if(byteArray.length == 0) return "";
        String[] lines = result.split("\\n");
        for(int i = 0; i< lines.length; i++){
            String line = lines[i];
            // Removes the \r that files with CRLF line endings leave at the end of each line.
            line = line.replaceAll("\r|\n", "");
            String[] items = line.split(" ");
            if(items.length > 1){
                map.put(items[1],items[0]);
            }
        }
        return result;
    }

    /**
     * Records that key now has version ver locally, then rewrites localVersionMap.txt from the
     * whole table in the same "version path" format that readVersion parses; an empty ver is
     * ignored.
     */
    public static void updateVersion(String key, String ver){
        if(ver.equals("")) return;
        StringBuilder data = new StringBuilder();
        // Building and writing the file under the lock keeps two updates from interleaving their
        // writes.
        synchronized (mapLock){
            localVersionMap.put(key, ver);
            for(Map.Entry<String, String> entry: localVersionMap.entrySet()){
                String url = entry.getKey();
                String v = entry.getValue();
                data.append(v).append(" ").append(url).append("\n");
            }

            byte[] buf = data.toString().getBytes();
            String path = ResManager.resPath + "/localVersionMap.txt";
            if(buf.length>0){
                FileUtils.writeFile(new File(path),buf);
            }
        }
    }

    /**
     * The key is not used; the single number in version.txt is returned, or "0" when that file is
     * empty, so on first run any server version above 0 counts as new.
     */
    public String getVersionByKey(String key){
        byte[] byteArray = ResManager.getRes("/version.txt");
        if(byteArray.length == 0) return "0";
        return new String(byteArray);
    }


    /**
     * Chooses between fetching and reusing the latest map by comparing version with the stored
     * number; a non-numeric version.txt makes parseInt throw, and initVersionInfo catches it.
     */
    public void initVersion(int version,String url,String callbackName){
        int localVer = Integer.parseInt(getVersionByKey("version"));
        if(version > localVer) {//新版本号
            //加载新版本land-map
            loadCurVersion(url,Integer.toString(version));
        }else{//无新版本号
            //加载本地的land-map
            initCurVersionMap();
            // When no cached map exists, the bundled map is used and saved as the cache, and the
            // network is tried only when the asset is also empty.
            if(curVersionMap.isEmpty()){//本地无数据
                byte[] byteArray = getAssetsVersionData();
                if(byteArray != null && byteArray.length>0) {
                    File file = new File(ResManager.resPath + "/curVersionMap.txt");
                    FileUtils.writeFile(file, byteArray);
                    initCurVersionMap(byteArray);
                    Global.main.isIntercept = true;
                }else{
                    loadCurVersion(url,Integer.toString(version));
                }

            }else{
                Global.main.isIntercept = true;
            }
        }
    }
    @JavascriptInterface
    public  void initVersionInfo(final String json){
        Log.e("MyTest1",json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            int version = jsonObj.getInt("version");
            String url = jsonObj.getString("mapUrl");
            String callbackName = jsonObj.getString("callbackName");
            initVersion(version,url,callbackName);
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Starts a thread that POSTs to the version service with 10 s connect and read timeouts,
     * parses the reply as JSON and passes it to resCurVersion; synchronized covers only starting
     * the thread.
     */
    public synchronized void reqCurVersion(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    URL url = new URL("https://update.example/game/getVersion.php");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setDoInput(true);
                    conn.connect();
                    conn.getResponseCode();
                    InputStream in = conn.getInputStream();
                    String t = converStreamToString(in);
                    in.close();
                    Log.e("VERSION1",t);
                    JSONObject jsonObj = new JSONObject(t);
                    resCurVersion(jsonObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    //收到版本号 handle
    public void resCurVersion(JSONObject jsonObj){
        // Applies the same rule as initVersion to the server reply, whose "version" arrives as a
        // string and is parsed; the download branches also need "mapUrl" in the reply.
        try {
            //获取本地版本
            String value = getVersionByKey("version");
            Log.e("MY", "VALUE: "+ value);
            String curVersion = jsonObj.getString("version");
            if(Integer.parseInt(curVersion) > Integer.parseInt(value)){//新版本号
                //加载新版本land-map
                Log.e("VersionCompare","新版本号，下载新ver");
                loadCurVersion(jsonObj.getString("mapUrl"),curVersion);
            }else{//无新版本号
                //加载本地的land-map
                Log.e("VersionCompare","无新版本号，加载本地");
                initCurVersionMap();
                if(curVersionMap.isEmpty()){//本地无数据
                    byte[] byteArray = getAssetsVersionData();
                    if(byteArray != null && byteArray.length>0) {
                        Log.e("VersionCompare","无新版本号，本地布存在，复制assets");
                        File file = new File(ResManager.resPath + "/curVersionMap.txt");
                        FileUtils.writeFile(file, byteArray);
                        initCurVersionMap(byteArray);
                        Global.main.isIntercept = true;
                    }else{
                        Log.e("VersionCompare","无新版本号，本地布存在，下载新的");
                        loadCurVersion(jsonObj.getString("mapUrl"),curVersion);
                    }

                }else{
                    Global.main.isIntercept = true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * The key is ignored; ver overwrites version.txt, the number that getVersionByKey reads back.
     */
    public void setVersionByKey(String key, String ver){
        byte[] byteArray = ver.getBytes();
        File file = new File(ResManager.resPath + "/version.txt");
        FileUtils.writeFile(file,byteArray);
    }
}
