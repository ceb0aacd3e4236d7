/*
 * Response callback whose result is the unparsed response text itself.
 */
package com.lanlevio.platfrom.net.http.callback;

/**
 * 原样返回响应内容
 */
public abstract class StringCallback extends AbstractCallback<String> {

    @Override
    protected String bindData(String content) {
        return content;
    }
}
