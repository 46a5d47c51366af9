/*
 * Each subclass passes an operator name and its config map. The constructor builds an
 * OperatorAuthHelper from the map's appId and appKey. preVerify and verify call the helper with
 * timeouts read from CarrierInfoProvider at call time. Each turns the helper's JSON result into a
 * TokenResult or VerifyResult, or into an access-code error when resultCode is not "0".
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;

import carrier.auth.OperatorAuthHelper;

/**
 * One operator's login SDK, set up with the app id and key of the server config's entry for it:
 * preVerify gives the masked number with a token, verify the access code.
 */
abstract class OperatorImpl {
    private final String operator;
    private final OperatorAuthHelper helper;

    OperatorImpl(String operator, HashMap<String, Object> config) {
        this.operator = operator;
        // The casts throw ClassCastException when appId or appKey is not a String. A missing key
        // passes null.
        this.helper = new OperatorAuthHelper(AppContext.getContext(), operator,
                (String) config.get("appId"), (String) config.get("appKey"));
    }

    void preVerify(ResultListener<TokenResult> listener) {
        helper.preLogin(CarrierInfoProvider.getInstance().getPreTimeOut(), result -> {
            if (failed(result, listener)) {
                return;
            }
            TokenResult tokenResult = new TokenResult(result.optString("token"), operator);
            tokenResult.securityPhone = result.optString("securityPhone");
            // expiresIn is added to the current time in milliseconds; for example, 120000 at time
            // T gives T+120000. A missing expiresIn counts as 0, which makes the expiry now.
            tokenResult.expireTime = System.currentTimeMillis() + result.optLong("expiresIn");
            listener.onSuccess(tokenResult);
        });
    }

    void verify(ResultListener<VerifyResult> listener) {
        helper.loginAuth(CarrierInfoProvider.getInstance().getVerifyTimeOut(), result -> {
            if (!failed(result, listener)) {
                // The cache data is read from CacheManager when the result arrives, not when
                // verify was called.
                listener.onSuccess(new VerifyResult(result.optString("accessCode"),
                        CacheManager.getInstance().getCacheData(), operator));
            }
        });
    }

    private static boolean failed(JSONObject result, ResultListener<?> listener) {
        // A missing resultCode reads as "", which counts as a failure.
        if (TextUtils.equals("0", result.optString("resultCode"))) {
            return false;
        }
        // Both preVerify and verify report this same access-code error. The message joins
        // resultCode and desc with a space, for example "103 timeout".
        listener.onError(new SdkException(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR,
                new Throwable(result.optString("resultCode") + " " + result.optString("desc"))));
        return true;
    }
}
