/*
 * Stand-in for the X5 web SDK (a renderer that can't be had here): an SSL error of the system view.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
