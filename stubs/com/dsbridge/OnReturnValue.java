/*
 * Stand-in for the DSBridge library: the page's answer to callHandler.
 */
package com.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
