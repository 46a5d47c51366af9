/*
 * Runs a thread that prepares a Looper, publishes it, applies its priority, calls a hook for
 * subclasses and then loops until the looper quits. The static helpers start a HandlerThreadTask
 * and block until it hands back a Handler bound to the new looper.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

public class LooperThread extends Thread {
    private int priority;
    private int threadId;
    private Looper looper;

    public LooperThread() {
        // -1 means not looping, and run sets it to the kernel thread id while the loop is active.
        this.threadId = -1;
        this.priority = 0;
    }

    private static Handler startHandlerThread(Runnable runnable, Handler.Callback callback) {
        Handler[] handlerArr = new Handler[1];
        HandlerThreadTask handlerThreadTask = new HandlerThreadTask(null, handlerArr, callback);
        // start is called while this thread holds the array's lock, so the new thread cannot enter
        // its synchronized block and notify until wait releases the lock, and the notification
        // cannot be lost. If wait throws, the slot may still be null and null is returned.
        synchronized (handlerArr) {
            try {
                handlerThreadTask.start();
                handlerArr.wait();
            } catch (Throwable th) {
                LogHolder.getLogger().error(th);
            }
        }
        return handlerArr[0];
    }

    public static Handler newHandler(String name, Handler.Callback callback) {
        return startHandlerThread(null, callback);
    }

    /**
     * Called on this thread once its looper is prepared, before looping starts.
     */
    protected void onLooperReady(Looper looper) {
    }

    @Override
    public void run() {
        try {
            this.threadId = Process.myTid();
            Looper.prepare();
            synchronized (this) {
                // Published under this object's monitor, with notifyAll for any thread waiting on
                // the instance.
                this.looper = Looper.myLooper();
                notifyAll();
            }
            Process.setThreadPriority(this.priority);
            onLooperReady(this.looper);
            Looper.loop();
            // Reached only after Looper.loop returns, that is, after the looper quits.
            this.threadId = -1;
        } catch (Throwable th) {
            LogHolder.getLogger().log(th);
        }
    }
}
