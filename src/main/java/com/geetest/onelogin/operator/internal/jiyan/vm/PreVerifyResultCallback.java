/*
 * Links the pre-verify and verify steps of JiyanVerifier.verify. It is passed to preVerify as that
 * call's ResultCallback, so it is answered through the main-thread handlers. A pre-verify failure
 * ends the whole verify flow. On success, a cached access code that is enabled and has more than
 * 30 s left leads to a server token fetch, and anything else leads to the operator's verify.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class PreVerifyResultCallback extends ResultCallback {
    final ResultCallback callback;
    final VerifySession session;
    final JiyanVerifier verifier;

    PreVerifyResultCallback(JiyanVerifier verifier, VerifySession session, ResultCallback callback) {
        this.verifier = verifier;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onError(SdkException error) {
        SecLogger.getInstance().log("[SecPure] ==>%s", "pre fail, end!");
        // The outer callback is answered here, so verifyTimer is the timer that gets cancelled,
        // not preVerifyTimer.
        verifier.notifyFailure(callback, error);
        if (session != null) {
            session.withError(error).submit();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        AccessCode accessCode = CarrierInfoProvider.getInstance().getAccessCode();
        // Example: a code expiring 25 s from now fails the 30 s margin and goes to the operator's
        // verify even when enabled.
        boolean fallback = accessCode != null && accessCode.getExpireTime() - 30000 > System.currentTimeMillis()
                && accessCode.isEnabled();
        if (fallback) {
            SecLogger.getInstance().log("[SecPure] ==>%s", "to fk page");
            if (session != null) {
                session.markCached().submit();
            }
            VerifyResult verifyResult = new VerifyResult(accessCode.getCode(), CacheManager.getInstance().getCacheData(), CarrierInfoProvider.getInstance().getOperator());
            verifier.fetchAccessCode(verifyResult, callback);
        } else {
            SecLogger.getInstance().log("[SecPure] ==>%s", "to op page");
            verifier.verifyOperator(session, callback);
        }
    }
}
