/*
 * Downloads the URL of one LoaderInfo on the AsyncTask thread pool, either whole or, when
 * info.size is known, in ranges of 20000 bytes. Each run stores its bytes in info.buf and starts a
 * new Loader for the next range if more remain. It then reports the same info to
 * MassLoader.onLoadComplete. The progress fields and the error flag live on the shared LoaderInfo,
 * the only state passed between runs.
 */
package com.tt.version.loader;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Loader  extends AsyncTask<LoaderInfo, Integer,LoaderInfo> {
        private static final String TAG = "Loader";
        private static int netWork;

        private LoaderInfo loaderInfo = null;

        private void loadFile(LoaderInfo info){
            HttpURLConnection conn = null;
            try {
                Log.e("MY", "loadFile");
                conn = (HttpURLConnection) (new URL(info.url)).openConnection();
                // With size 45000 and from 0, the requests are 0-19999, 20000-39999 and
                // 40000-59999; on the third, from reaches 60000, which sets completeFlag, and the
                // server sends only the bytes that exist.
                int range = info.from;
                if(info.size>0){
                    info.from += 20000;
                    conn.setRequestProperty("Range","bytes="+range+"-"+(info.from-1));
                    if(info.from>=info.size){
                        info.completeFlag = true;
                    }
                }else{
                    info.completeFlag = true;
                }

                conn.setRequestProperty("Cache-control", "no-cache");
                InputStream in = conn.getInputStream();
                // bytesLoaded counts from the start of the file, not of the chunk, so progress is
                // for the whole file.
                info.bytesLoaded = range;
                info.bytesTotal = info.size==0?conn.getContentLength():info.size;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];

                int n;
                while(-1 != (n=in.read(buffer))){
                    out.write(buffer, 0, n);
                    info.bytesLoaded = out.size()+range;
                }
                // buf holds only this chunk and replaces the bytes of the previous one.
                info.buf = out.toByteArray();
                out.close();
                in.close();
                // Each further range gets a new Loader, because an AsyncTask can be executed only
                // once.
                if(!info.completeFlag){
                    Loader loader = new Loader();
                    Log.e("MY", "loader.load(info)");
                    loader.load(info);
                }
            } catch (Exception e) {
                Log.e("Loader",  "e.printStackTrace" +e.getMessage());
                e.printStackTrace();
                info.error = true;
            }finally {
                if(conn != null){
                    conn.disconnect();
                }
            }
        }

        @Override
        protected LoaderInfo doInBackground(LoaderInfo... params) {
            LoaderInfo info = params[0];
            if(info.error)
                return info;
            loadFile(info);
            return null;
        }

        public void load(LoaderInfo info){
            Log.e("ResManager","load rul : " + info.url);
            loaderInfo = info;
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,info);
        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
        @Override
        protected void onCancelled(LoaderInfo info) {
            super.onCancelled(info);
        }

        @Override
        protected void onPostExecute(LoaderInfo info) {
            Log.e("Loader","");
            MassLoader.onLoadComplete(this,loaderInfo);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.e("Loader"," hahaha : "+values[0]);
        }
}
