/*
 * request registers a callback asking for an internet-capable cellular network. While a callback
 * is registered, further requests do nothing. release unregisters the callback and clears it and
 * the stored network, so a later request registers again. The volatile fields let values written
 * on the callback's thread be read on other threads.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * Asks the system for the cellular network, which operator login needs even on Wi-Fi, and keeps
 * what NetworkSwitchCallback reports about it.
 */
final class NetworkSwitcher {
    volatile String networkType;
    volatile Network network;
    volatile boolean lost;
    private NetworkSwitchCallback callback;

    synchronized void request(Context context) {
        // Stops a second callback from being registered, since the system would treat it as a
        // separate request.
        if (callback != null) {
            return;
        }
        callback = new NetworkSwitchCallback(this, "cellular");
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        connectivity(context).requestNetwork(request, callback);
    }

    synchronized void release(Context context) {
        if (callback != null) {
            connectivity(context).unregisterNetworkCallback(callback);
            // This is cleared under the same lock as request, so a request after release starts a
            // fresh registration.
            callback = null;
            network = null;
        }
    }

    private static ConnectivityManager connectivity(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
