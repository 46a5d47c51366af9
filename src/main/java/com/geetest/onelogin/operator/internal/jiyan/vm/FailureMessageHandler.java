/*
 * Runs on the main thread once notifyFailure posts it. It delivers the error and then clears the
 * cached access code and token so that a later flow can't reuse them.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.os.Handler;
import android.os.Message;

final class FailureMessageHandler implements Handler.Callback {
    final ResultCallback callback;
    final SdkException error;
    final JiyanVerifier verifier;

    FailureMessageHandler(JiyanVerifier verifier, ResultCallback callback, SdkException error) {
        this.verifier = verifier;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final boolean handleMessage(Message message) {
        callback.onError(error);
        CarrierInfoProvider.getInstance().setAccessCode(null);
        CarrierInfoProvider.getInstance().setTokenResult(null);
        // Returning false lets the Handler's own handleMessage run as well, as Android's
        // Handler.Callback contract defines.
        return false;
    }
}
