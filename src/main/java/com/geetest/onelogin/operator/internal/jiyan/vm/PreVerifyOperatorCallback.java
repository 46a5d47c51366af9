/*
 * Receives the operator's pre-verify outcome, both for JiyanVerifier.preVerify and for the
 * pre-verify step inside verify. Failures are rebuilt as SdkExceptions with flow-specific codes
 * and a prefix read through NetworkUtils2.getResourceString with an English fallback, while the
 * session records the original error. Success either stores and delivers the operator token
 * directly or, for cache types 2 and 4, asks CacheManager for a cached access code through
 * CachedTokenCallback, which handles delivery from then on.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.text.TextUtils;

final class PreVerifyOperatorCallback implements ResultListener {
    final JiyanVerifier verifier;
    final ResultCallback callback;
    final VerifySession session;

    PreVerifyOperatorCallback(JiyanVerifier verifier, ResultCallback callback, VerifySession session) {
        this.verifier = verifier;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public final void onError(SdkException error) {
        EventReporter.getInstance(AppContext.getContext()).flush();
        JiyanVerifier verifier = this.verifier;
        ResultCallback callback = this.callback;
        SdkException sdkException2 = null;
        String carrier = CarrierInfoProvider.getInstance().getOperator();
        // The operator name stored by selectOperator is preferred, and
        // NetworkUtils2.getOperatorName() is used only when that name is empty.
        String operatorType = TextUtils.isEmpty(carrier) ? NetworkUtils2.getOperatorName() : carrier;
        if (error != null) {
            // Each branch keeps the cause when there is one and otherwise appends the message to
            // the prefix. With neither, or with an operator name other than the three below,
            // sdkException2 stays null and null is what notifyFailure posts.
            if (error.getCode() == ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR.getCode()) {
                if (TextUtils.equals(operatorType, "CMCC")) {
                    if (error.getCause() != null) {
                        // Example: a CMCC access-code error with a cause becomes code 6119127 with
                        // the "cmcc_pre_err" text, or "cmcc pre err" as fallback, and keeps the
                        // same cause.
                        sdkException2 = new SdkException(6119127,
                                NetworkUtils2.getResourceString("cmcc_pre_err", "cmcc pre err"),
                                error.getCause());
                    } else if (error.getMessage() != null) {
                        sdkException2 = new SdkException(6119127,
                                NetworkUtils2.getResourceString("cmcc_pre_err", "cmcc pre err") + error.getMessage());
                    }
                } else if (TextUtils.equals(operatorType, "CUCC")) {
                    if (error.getCause() != null) {
                        sdkException2 = new SdkException(6119128,
                                NetworkUtils2.getResourceString("cucc_pre_err", "cucc pre err"),
                                error.getCause());
                    } else if (error.getMessage() != null) {
                        sdkException2 = new SdkException(6119128,
                                NetworkUtils2.getResourceString("cucc_pre_err", "cucc pre err") + error.getMessage());
                    }
                } else if (TextUtils.equals(operatorType, "CTCC")) {
                    if (error.getCause() != null) {
                        sdkException2 = new SdkException(6119129,
                                NetworkUtils2.getResourceString("ctcc_pre_err", "ctcc pre err"),
                                error.getCause());
                    } else if (error.getMessage() != null) {
                        sdkException2 = new SdkException(6119129,
                                NetworkUtils2.getResourceString("ctcc_pre_err", "ctcc pre err") + error.getMessage());
                    }
                }
            } else if (error.getCode() == ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR.getCode()) {
                if (error.getCause() != null) {
                    sdkException2 = new SdkException(6119121,
                            NetworkUtils2.getResourceString("pre_err", "pre err") + " "
                                    + ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR.getDescription(),
                            error.getCause());
                } else if (error.getMessage() != null) {
                    sdkException2 = new SdkException(6119121,
                            NetworkUtils2.getResourceString("pre_err", "pre err") + " "
                                    + ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR.getDescription() + error.getMessage());
                }
            } else if (error.getCode() == ErrorCode.C_NO_SIM.getCode()) {
                if (error.getCause() != null) {
                    sdkException2 = new SdkException(6119122,
                            NetworkUtils2.getResourceString("pre_err", "pre err") + " " + ErrorCode.C_NO_SIM.getDescription(),
                            error.getCause());
                } else if (error.getMessage() != null) {
                    sdkException2 = new SdkException(6119122,
                            NetworkUtils2.getResourceString("pre_err", "pre err") + " " + ErrorCode.C_NO_SIM.getDescription()
                                    + error.getMessage());
                }

            } else if (error.getCode() == ErrorCode.C_UNSUPPORTED_OPERATOR.getCode()) {
                if (error.getCause() != null) {
                    sdkException2 = new SdkException(6119125,
                            NetworkUtils2.getResourceString("pre_err", "pre err") + " " + ErrorCode.C_UNSUPPORTED_OPERATOR.getDescription(),
                            error.getCause());
                } else if (error.getMessage() != null) {
                    sdkException2 = new SdkException(6119125,
                            NetworkUtils2.getResourceString("pre_err", "pre err") + " " + ErrorCode.C_UNSUPPORTED_OPERATOR.getDescription()
                                    + error.getMessage());
                }
            } else {
                if (error.getCause() != null) {
                    sdkException2 = new SdkException(6119125,
                            NetworkUtils2.getResourceString("pre_err", "pre err"),
                            error.getCause());
                } else if (error.getMessage() != null) {
                    sdkException2 = new SdkException(6119125,
                            NetworkUtils2.getResourceString("pre_err", "pre err") + error.getMessage());
                }
            }
        }
        verifier.notifyFailure(callback, sdkException2);
        if (session != null) {
            // The session gets the original error, not the rebuilt one.
            session.withError(error).submit();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        TokenResult tokenResult = (TokenResult) result;
        int cacheType = CacheManager.getInstance().getCacheType();
        // These cache types take the operator token as the final result and store it, so a
        // following verify call can find it.
        if (cacheType == -1 || cacheType == 0 || cacheType == 1 || cacheType == 3) {
            CarrierInfoProvider.getInstance().setTokenResult(tokenResult);
            verifier.doCompleteOnUiThread(callback, tokenResult);
            if (session != null) {
                session.submit();
                return;
            }
            return;
        }

        // Types 2 and 4 look up a cached access code keyed by the token's security phone, or by
        // CacheManager's own phone if that is empty. Any other type reaches neither branch and
        // delivers nothing.
        if (cacheType == 2 || cacheType == 4) {
            String securityPhone = tokenResult != null ? tokenResult.getSecurityPhone() : null;
            if (TextUtils.isEmpty(securityPhone)) {
                securityPhone = CacheManager.getInstance().getSecurityPhone();
            }
            // Delivery and session submission move to CachedTokenCallback, which falls back to
            // tokenResult on error.
            CacheManager.getInstance().requestCache(securityPhone, new CachedTokenCallback(this, tokenResult));
        }
    }
}
