/*
 * A request failure that carries an ErrType. The status-code constructor always sets SERVER, and
 * HttpUtils uses TIME_OUT and IO.
 */
package com.lanlevio.platfrom.net.http.core;

/**
 * 请求错误；只有 TIME_OUT 会被 RequestTask 重试
 */
public class AppException extends Exception {

    public enum ErrType {
        IO, TIME_OUT, SERVER
    }

    public ErrType errType;

    public AppException(ErrType type, String msg) {
        super(msg);
        this.errType = type;
    }

    /**
     * An HTTP status other than 200.
     */
    public AppException(int responseCode, String responseMessage) {
        // For example, 500 with "Internal Server Error" gives the message "500 Internal Server
        // Error".
        super(responseCode + " " + responseMessage);
        this.errType = ErrType.SERVER;
    }
}
