package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * The caller's answer to preVerify and verify, delivered on the main thread unless cancelled.
 */
public abstract class ResultCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(SdkException error);

    /**
     * True while the provider's cancel state is set.
     */
    public boolean isCancelled() {
        return CarrierInfoProvider.getInstance().getCancelState() != 0;
    }
}
