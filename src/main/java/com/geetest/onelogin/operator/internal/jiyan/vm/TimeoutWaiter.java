/*
 * Waits up to timeoutMs for the owner's latch, and if it was not counted down in time, raises the
 * owner's flag and calls LatchController.onTimeout.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.util.concurrent.TimeUnit;

final class TimeoutWaiter implements Runnable {
    final LatchController owner;
    final long timeoutMs;

    TimeoutWaiter(LatchController latchController, long timeoutMs) {
        this.owner = latchController;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void run() {
        try {
            // Cleared before waiting, so the flag reads true only after a timeout in this run.
            this.owner.flag.set(false);
            this.owner.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A count still at 1 means nobody counted down, and an interrupt also leads here. Example:
        // timeoutMs 3000 with no countDown fires onTimeout after about 3 seconds.
        if (this.owner.latch.getCount() == 1) {
            this.owner.flag.set(true);
            LatchController.onTimeout(owner);
        }
    }
}
