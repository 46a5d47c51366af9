/*
 * Singleton that queues report uploads: sendUploadMessage wraps a record in a code 3 message for
 * the handler built with VerifyHandlerCallback, so the caller only enqueues and never waits on the
 * upload. The handler is created once, in the constructor.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.os.Handler;
import android.os.Message;

public final class VerifyMessenger {
    private Handler handler;
    private static VerifyMessenger instance;

    private VerifyMessenger() {
        this.handler = LooperThread.newHandler("VerifyCore", new VerifyHandlerCallback(this));
    }

    public static VerifyMessenger getInstance() {
        if (instance == null) {
            instance = new VerifyMessenger();
        }

        return instance;
    }

    /**
     * synchronized per instance; Message.obtain takes a message from Android's pool instead of
     * allocating a new one.
     */
    public final synchronized void sendUploadMessage(ReportRecord record) {
        Message message = Message.obtain();
        message.obj = record;
        message.what = 3;
        this.handler.sendMessage(message);
    }
}
