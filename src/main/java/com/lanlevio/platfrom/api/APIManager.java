/*
 * Each public method posts its params to one fixed endpoint path and passes the callback through
 * unchanged. The callback's type decides how the reply is read: a JsonCallback parses it into a
 * model, and a StringCallback keeps the raw text. post merges in the common parameters,
 * form-encodes the merged map, and hands one Request to RequestManager.
 */
package com.lanlevio.platfrom.api;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.config.InfoBean;
import com.lanlevio.platfrom.model.InitModel;
import com.lanlevio.platfrom.model.LoginModel;
import com.lanlevio.platfrom.model.PayOrderModel;
import com.lanlevio.platfrom.net.http.URLConstant;
import com.lanlevio.platfrom.net.http.callback.ICallback;
import com.lanlevio.platfrom.net.http.callback.JsonCallback;
import com.lanlevio.platfrom.net.http.callback.StringCallback;
import com.lanlevio.platfrom.net.http.core.Request;
import com.lanlevio.platfrom.net.http.core.RequestManager;
import com.lanlevio.platfrom.utils.ParameterMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 平台接口: 每个请求带上 ParameterMap 的公共参数 (含签名)，以表单 POST 发出
 */
public class APIManager {

    private static APIManager instance;

    /**
     * Created on the first call and returned on every later call.
     */
    public static APIManager getInstance() {
        if (instance == null) {
            instance = new APIManager();
        }
        return instance;
    }

    public void init(Map<String, Object> params, JsonCallback<InitModel> callback) {
        post(URLConstant.INIT, params, callback);
    }

    public void getToken(Map<String, Object> params, JsonCallback<LoginModel> callback) {
        post(URLConstant.TOKEN, params, callback);
    }

    public void getChannelToken(Map<String, Object> params, JsonCallback<?> callback) {
        post(URLConstant.CHANNEL_TOKEN, params, callback);
    }

    public void onPayOrder(Map<String, Object> params, JsonCallback<PayOrderModel> callback) {
        post(URLConstant.PAY_ORDER, params, callback);
    }

    public void submitInfo(Map<String, Object> params, JsonCallback<InfoBean> callback) {
        post(URLConstant.ROLE_REPORT, params, callback);
    }

    public void collect(Map<String, Object> params, StringCallback callback) {
        post(URLConstant.COLLECT, params, callback);
    }

    /**
     * The call's own params win over common params of the same name; a null value is sent empty.
     */
    private void post(String url, Map<String, Object> params, ICallback<?> callback) {
        Map<String, Object> all = ParameterMap.getInstance().getParameterMap();
        all.putAll(params);
        StringBuilder body = new StringBuilder();
        try {
            // Pairs appear in the merged map's iteration order. Keys are written without encoding,
            // so they must already be form-safe.
            for (Map.Entry<String, Object> entry : all.entrySet()) {
                Object value = entry.getValue() == null ? "" : entry.getValue();
                // Every pair adds at least '=', so a non-empty builder means one pair is already
                // there and the next one needs a leading '&'. Values are form-encoded as UTF-8:
                // for example, event "login" and account "a b" become event=login&account=a+b, in
                // whatever order the map yields.
                body.append(body.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(value.toString(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform is required to support UTF-8, so this only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
        // The url doubles as the tag, so all requests to one endpoint share a tag. The context is
        // YZXSDK's activity, which HttpUtils uses to read the server setting.
        Request request = new Request.Builder()
                .setUrl(url)
                .setParams(body.toString())
                .setRequestType(Request.RequestType.POST)
                .setCallback(callback)
                .setContext(YZXSDK.getInstance().getActivity())
                .setMaxRetryCount(1)
                .setTag(url)
                .builder();
        RequestManager.getInstance().executeRequest(request);
    }
}
