/*
 * Runs a looper thread that builds a Handler on its own looper, puts it into a one-slot array and
 * wakes the thread waiting on that array; it can run a task first.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.os.Handler;
import android.os.Looper;

final class HandlerThreadTask extends LooperThread {
    final Runnable task;
    final Handler[] handlerHolder;
    final Handler.Callback callback;

    HandlerThreadTask(Runnable runnable, Handler[] handlerArr, Handler.Callback callback) {
        this.task = runnable;
        this.handlerHolder = handlerArr;
        this.callback = callback;
    }


    @Override
    protected final void onLooperReady(Looper looper) {
        synchronized (this.handlerHolder) {
            // Writing the slot and notifying while holding the array's lock pairs with the wait in
            // LooperThread.startHandlerThread.
            this.handlerHolder[0] = new Handler(looper, this.callback);
            this.handlerHolder.notifyAll();
        }
    }

    @Override
    public final void run() {
        // The task runs on the new thread before its looper is prepared.
        if (this.task != null) {
            this.task.run();
        }
        super.run();
    }
}
