/*
 * Records on its NetworkSwitcher which network became available and under what type label, and
 * marks it lost when it drops.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.net.ConnectivityManager;
import android.net.Network;

final class NetworkSwitchCallback extends ConnectivityManager.NetworkCallback {
    final NetworkSwitcher owner;
    final String networkType;

    NetworkSwitchCallback(NetworkSwitcher networkSwitcher, String str) {
        this.owner = networkSwitcher;
        this.networkType = str;
    }

    @Override
    public final void onAvailable(Network network) {
        SecLogger.getInstance().log("[SecPure] ==>%s", ">>>>> Nt switch triggered: onAvailable");
        this.owner.networkType = this.networkType;
        this.owner.network = network;
        this.owner.lost = false;
    }

    @Override
    public final void onLost(Network network) {
        SecLogger.getInstance().log("[SecPure] ==>%s", ">>>>> Nt switch triggered: onLost");
        // Only the flag changes here, and network and networkType keep the last available values.
        this.owner.lost = true;
    }
}
