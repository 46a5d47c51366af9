/*
 * Receives the server token requested by JiyanVerifier.fetchAccessCode and sets it on the pending
 * VerifyResult. It then hands that same object to the caller through the verifier's main-thread
 * delivery, while errors go through notifyFailure instead.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class AccessCodeCallback implements ResultListener {
    final ResultCallback callback;
    final JiyanVerifier verifier;
    final VerifyResult verifyResult;

    AccessCodeCallback(JiyanVerifier verifier, VerifyResult verifyResult,
                       ResultCallback callback) {
        this.verifier = verifier;
        this.verifyResult = verifyResult;
        this.callback = callback;
    }

    @Override
    public final void onError(SdkException error) {
        verifier.notifyFailure(callback, new SdkException(error));
    }

    @Override
    public final void onSuccess(Object result) {
        String token = (String) result;
        // The token is set on the very VerifyResult object that is delivered next, so no copy is
        // made here.
        verifyResult.setToken(token);
        verifier.doCompleteOnUiThread(callback, verifyResult);
    }
}
