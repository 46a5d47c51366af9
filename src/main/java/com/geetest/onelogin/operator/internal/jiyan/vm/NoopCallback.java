/*
 * Listener for the constructor's config fetch that discards both outcomes, so that fetch delivers
 * nothing to any caller.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class NoopCallback implements ResultListener {
    final JiyanVerifier verifier;

    NoopCallback(JiyanVerifier verifier) {
        this.verifier = verifier;
    }

    @Override
    public final void onError(SdkException error) {
    }

    @Override
    public final void onSuccess(Object result) {
    }
}
