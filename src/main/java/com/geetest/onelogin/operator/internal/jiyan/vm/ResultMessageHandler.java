/*
 * Turns every message it receives into an onError call that carries the failure message of the
 * owning LatchController.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.os.Handler;
import android.os.Message;

final class ResultMessageHandler implements Handler.Callback {
    final LatchController owner;
    final ResultCallback callback;

    ResultMessageHandler(LatchController latchController, ResultCallback resultCallback) {
        this.owner = latchController;
        this.callback = resultCallback;
    }

    @Override
    public final boolean handleMessage(Message message) {
        callback.onError(new SdkException(this.owner.failureMessage));
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
