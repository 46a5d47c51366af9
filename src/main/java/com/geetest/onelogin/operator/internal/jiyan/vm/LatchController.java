package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A timer over one engine step: unless cancel or stop comes first, the step fails with a timeout
 * error after the given time; flag then tells that the timeout has fired.
 */
final class LatchController {
    final AtomicBoolean flag = new AtomicBoolean(false);
    final CountDownLatch latch = new CountDownLatch(1);
    final SdkException failureMessage;
    final ResultCallback callback;
    private final ResultListener listener;

    LatchController(ResultCallback callback, long timeoutMs, LoginPhase phase) {
        this(callback, null, timeoutMs, phase);
    }

    LatchController(ResultListener listener, long timeoutMs, LoginPhase phase) {
        this(null, listener, timeoutMs, phase);
    }

    private LatchController(ResultCallback callback, ResultListener listener, long timeoutMs, LoginPhase phase) {
        this.callback = callback;
        this.listener = listener;
        this.failureMessage = new SdkException(6119140 + phase.ordinal(), phase + " timed out after " + timeoutMs + " ms");
        new Thread(new TimeoutWaiter(this, timeoutMs), "Timeout" + phase).start();
    }

    /**
     * Called by TimeoutWaiter once the time is up: a caller's callback hears it on the main thread.
     */
    static void onTimeout(LatchController controller) {
        if (controller.callback != null) {
            MainThreadPoster.post(0, new ResultMessageHandler(controller, controller.callback));
        } else if (controller.listener != null) {
            controller.listener.onError(controller.failureMessage);
        }
    }

    void cancel() {
        latch.countDown();
    }

    void stop() {
        latch.countDown();
    }

    boolean isTimeout() {
        return flag.get();
    }

    boolean isActive() {
        return flag.get();
    }

    long getStatus() {
        return latch.getCount();
    }
}
