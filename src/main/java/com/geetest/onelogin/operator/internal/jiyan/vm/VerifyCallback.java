/*
 * Handles the operator's verify outcome. A non-null VerifyResult is completed with a server token
 * via fetchAccessCode, while a null result or an operator error is mapped by ErrorMapper and sent
 * through notifyFailure. The session is marked and submitted in every case, with the original
 * error attached on failure.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class VerifyCallback implements ResultListener {
    final ResultCallback callback;
    final VerifySession session;
    final JiyanVerifier verifier;

    VerifyCallback(JiyanVerifier verifier, ResultCallback callback, VerifySession session) {
        this.verifier = verifier;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public final void onError(SdkException error) {
        verifier.notifyFailure(callback, ErrorMapper.map(error));
        // session is used without a null check, so callers must supply one.
        session.mark().withError(error).submit();
    }

    @Override
    public final void onSuccess(Object result) {
        VerifySession session;
        VerifyResult verifyResult = (VerifyResult) result;
        if (verifyResult != null) {
            // The caller is answered later by AccessCodeCallback once the token request finishes,
            // while the session is submitted right away.
            verifier.fetchAccessCode(verifyResult, callback);
            session = this.session.mark();
        } else {
            SdkException error = new SdkException(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR);
            verifier.notifyFailure(callback, ErrorMapper.map(error));
            session = this.session.mark().withError(error);
        }
        session.submit();
    }
}
