/*
 * Runs on the main thread once doCompleteOnUiThread posts it. It records that a pre-verify
 * succeeded and delivers the result, and for a VerifyResult it clears the cached access code and
 * token so they serve one login only. A TokenResult stays cached for a following verify call.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.os.Handler;
import android.os.Message;

final class SuccessMessageHandler implements Handler.Callback {
    final ResultCallback callback;
    final Object result;
    final JiyanVerifier verifier;

    SuccessMessageHandler(JiyanVerifier verifier, ResultCallback callback, Object result) {
        this.verifier = verifier;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Set before onSuccess for every result type, including VerifyResult.
        ConfigCache.setPreverifySuccess(true);
        callback.onSuccess(result);
        if (result instanceof VerifyResult) {
            CarrierInfoProvider.getInstance().setAccessCode(null);
            CarrierInfoProvider.getInstance().setTokenResult(null);
        }
        return false;
    }
}
