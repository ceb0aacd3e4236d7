/*
 * Stand-in for the X5 web SDK: the system view's SSL error handler.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
