/*
 * Stand-in for the DSBridge library: hands a native method's result back to the page.
 */
package com.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
