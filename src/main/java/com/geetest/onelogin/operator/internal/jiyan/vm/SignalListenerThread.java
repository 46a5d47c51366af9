/*
 * Gives the signal listener a Looper of its own on a named thread and keeps that thread alive.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.os.Looper;
import android.telephony.PhoneStateListener;

final class SignalListenerThread extends NamedThread {
    final NetworkInfoHolder owner;

    SignalListenerThread(NetworkInfoHolder networkInfoHolder, String str) {
        super(str);
        this.owner = networkInfoHolder;
    }

    @Override
    protected final void runBody() {
        try {
            // The listener is created after prepare, so its callbacks arrive through this thread's
            // looper, and loop then blocks for the life of the thread. Any throwable ends the
            // thread without logging.
            Looper.prepare();
            this.owner.telephonyManager.listen(new SignalStrengthListener(this), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            Looper.loop();
        } catch (Throwable e) {
        }
    }
}
