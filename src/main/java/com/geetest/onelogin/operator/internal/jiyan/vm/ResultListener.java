package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * Answer of one engine step: a result or an error.
 */
public interface ResultListener<T> {
    void onSuccess(T result);

    void onError(SdkException error);
}
