/*
 * Handles the CacheManager-first pre-verify that JiyanVerifier.preVerify picks for cache type 1. A
 * cached access code becomes a TokenResult, is stored with the code in CarrierInfoProvider and is
 * delivered. Any cache error falls back to the operator's own pre-verify with the same session and
 * callback.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class PreVerifyCallback implements ResultListener {
    final JiyanVerifier verifier;
    final ResultCallback callback;
    final VerifySession session;

    PreVerifyCallback(JiyanVerifier verifier, ResultCallback callback, VerifySession session) {
        this.verifier = verifier;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public final void onError(SdkException error) {
        SecLogger.getInstance().log("[SecPure] ==>%s", "to op pre script. msg: " + error.getMessage());
        // The error is only logged, and the caller sees the operator's outcome instead, so
        // preVerifyTimer keeps running meanwhile.
        verifier.preVerifyOperator(session, callback);
    }

    @Override
    public final void onSuccess(Object result) {
        AccessCode accessCode = ((AccessCode) result);
        TokenResult token = new TokenResult(accessCode.getCode(), CarrierInfoProvider.getInstance().getOperator());
        CarrierInfoProvider.getInstance().setTokenResult(token);
        CarrierInfoProvider.getInstance().setAccessCode(accessCode);
        verifier.doCompleteOnUiThread(callback, token);
        // session is dereferenced without a check, and preVerify passes a fresh one.
        session.markCached().submit();
    }
}
