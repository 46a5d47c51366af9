/*
 * Pushes each signal-strength update into the owning NetworkInfoHolder, converting the raw GSM
 * reading to dBm.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

final class SignalStrengthListener extends PhoneStateListener {
        final SignalListenerThread thread;

        SignalStrengthListener(SignalListenerThread signalListenerThread) {
            this.thread = signalListenerThread;
        }

        @Override
        public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            this.thread.owner.signalStrength = signalStrength.getGsmSignalStrength();
            // dBm is two times the reading minus 113: for example, 31 gives -51 and 0 gives -113.
            this.thread.owner.signalStrength = (this.thread.owner.signalStrength * 2) - 113;
        }
    }
