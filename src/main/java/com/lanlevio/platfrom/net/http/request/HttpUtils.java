/*
 * Returns a configured connection without reading the response. Every I/O failure leaves as an
 * AppException of type TIME_OUT or IO.
 */
package com.lanlevio.platfrom.net.http.request;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.net.http.core.AppException;
import com.lanlevio.platfrom.net.http.core.Request;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

/**
 * Opens the connection for a Request: the server address from the setting YZX_SERVER_URL plus
 * the request's url, its method and headers, and its form parameters as the body.
 */
public class HttpUtils {

    /**
     * 15 seconds, applied to connecting and to each read.
     */
    private static final int TIMEOUT = 15 * 1000;

    public static HttpURLConnection execute(Request request) throws AppException {
        request.checkIfCancelled();
        try {
            // The server setting is joined to the relative path by plain concatenation, so the
            // setting must end in a separator. If the setting is absent, the text "null" is
            // prepended, new URL rejects it with MalformedURLException, and the failure surfaces
            // as ErrType.IO.
            String server = YZXSDK.getInstance().getSDKParams(request.getContext()).getString("YZX_SERVER_URL");
            HttpURLConnection connection = (HttpURLConnection) new URL(server + request.getUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // The enum constant's name is used as the HTTP verb, so constants must be spelled
            // exactly like POST or GET.
            connection.setRequestMethod(request.getRequestType().name());
            if (request.getHeaders() != null) {
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // A GET, or any request without params, sends no body. For the rest, the Content-Type
            // set here replaces any header of the same name set above.
            if (request.getParams() != null && request.getRequestType() != Request.RequestType.GET) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(request.getParams().getBytes("UTF-8"));
                out.close();
            }
            return connection;
        } catch (SocketTimeoutException e) {
            throw new AppException(AppException.ErrType.TIME_OUT, e.getMessage());
        } catch (IOException e) {
            throw new AppException(AppException.ErrType.IO, e.getMessage());
        }
    }
}
