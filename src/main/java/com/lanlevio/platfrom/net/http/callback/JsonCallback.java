/*
 * Turns response text into T with Gson, reading T from the subclass declaration.
 */
package com.lanlevio.platfrom.net.http.callback;

import com.lanlevio.platfrom.crash.crashutils.GsonUtil;

import java.lang.reflect.ParameterizedType;

/**
 * JSON 回调: 内容由 Gson 解析成匿名子类的类型参数，例如 new JsonCallback&lt;InitModel&gt;(){...}
 */
public abstract class JsonCallback<T> extends AbstractCallback<T> {

    @Override
    @SuppressWarnings("unchecked")
    protected T bindData(String content) {
        // Works only for a subclass that fixes T to a plain class. A raw subclass fails the
        // ParameterizedType cast, and a nested T such as List<X> fails the Class cast.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return GsonUtil.GsonToBean(content, (Class<T>) type.getActualTypeArguments()[0]);
    }
}
