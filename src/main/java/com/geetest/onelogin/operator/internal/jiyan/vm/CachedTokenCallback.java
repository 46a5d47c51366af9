/*
 * Finishes a pre-verify whose operator token still has to go through CacheManager.requestCache,
 * with the operator's TokenResult passed in by PreVerifyOperatorCallback. A cached access code
 * replaces that token, and a cache failure falls back to it. Either way the result is stored in
 * CarrierInfoProvider, delivered through the verifier, and the session is submitted.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class CachedTokenCallback implements ResultListener {
    final PreVerifyOperatorCallback owner;
    final TokenResult token;

    CachedTokenCallback(PreVerifyOperatorCallback owner, TokenResult token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void onError(SdkException error) {
        // The operator token is still a usable result, so the cache error is only logged and never
        // reaches the caller.
        SecLogger.getInstance().log("[SecPure] ==>%s", "use op code. msg: " + error.getMessage());
        CarrierInfoProvider.getInstance().setTokenResult(token);
        owner.verifier.doCompleteOnUiThread(owner.callback, token);
        if (owner.session != null) {
            owner.session.submit();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        AccessCode code = ((AccessCode) result);
        // The access code's code becomes the token, tagged with the operator name that
        // selectOperator stored.
        TokenResult tokenResult = new TokenResult(code.getCode(), CarrierInfoProvider.getInstance().getOperator());
        CarrierInfoProvider.getInstance().setTokenResult(tokenResult);
        CarrierInfoProvider.getInstance().setAccessCode(code);
        owner.verifier.doCompleteOnUiThread(owner.callback, tokenResult);
        if (owner.session != null) {
            // Only this path marks the session as cached before submitting.
            owner.session.markCached().submit();
        }
    }
}
