/*
 * Keeps one shared manager that runs requests on a fixed pool of five threads and groups them by
 * tag. Requests are started first and then recorded under their tag. Callers can cancel one tag's
 * group, which is also removed, or cancel every recorded request, which leaves the groups in
 * place.
 */
package com.lanlevio.platfrom.net.http.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestManager {

    private HashMap<String, ArrayList<Request>> requestTasks = new HashMap<String, ArrayList<Request>>();
    private ExecutorService executorService = Executors.newFixedThreadPool(5);
    public static RequestManager instance;
    /**
     * Lazily creates the single instance; the null check sits outside the synchronized block.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                instance = new RequestManager();
            }
        }
        return instance;
    }

    /**
     * 取消所有请求
     */
    public void cancelAllRequest() {
        // Requests are cancelled but stay in the map, so a later cancelRequest on the same tag
        // removes them without cancelling them again.
        Iterator<Map.Entry<String, ArrayList<Request>>> iter = requestTasks
                .entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ArrayList<Request>> entry = iter.next();
            ArrayList<Request> task = entry.getValue();
            for (Request request : task) {
                request.cancel();
            }
        }
    }

    /** 取消任务 */ 
    public void cancelRequest(String tag){
        // A null or empty tag is ignored here, so requests registered under such a tag can only be
        // stopped by cancelAllRequest.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (requestTasks.containsKey(tag)) {
            // The group is taken out before it is cancelled, so the tag is free for new requests.
            ArrayList<Request> task = requestTasks.remove(tag);
            for (Request request : task) {
                if (!request.isCancelled && request.getTag().equals(tag)) {
                    request.cancel();
                }
            }
        }
    }

    /**
     * 执行任务
     *
     * @param request
     */
    public void executeRequest(Request request) {
        // The request starts before it is recorded, so a cancel for its tag made in between will
        // not reach it.
        request.execute(executorService);
        if (requestTasks.containsKey(request.getTag())) {
            requestTasks.get(request.getTag()).add(request);
        } else {
            ArrayList<Request> task = new ArrayList<Request>();
            task.add(request);
            requestTasks.put(request.getTag(), task);
        }
    }
}
