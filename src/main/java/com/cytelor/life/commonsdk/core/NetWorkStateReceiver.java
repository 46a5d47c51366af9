/*
 * Broadcast receiver that reacts only to connectivity-change broadcasts. It logs the network type
 * and connection state, then posts an EventMessage with code 10007 carrying the connected flag on
 * the app's EventBus.
 */
package com.cytelor.life.commonsdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.cytelor.life.commonsdk.event.EventMessage;

import timber.log.Timber;

public class NetWorkStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // State is read fresh from NetworkUtils rather than from the intent's extras.
                boolean isConnected = NetworkUtils.isConnected();
                Enum networkType = NetworkUtils.getNetworkType();
                Timber.tag("NetWorkStateReceiver").d("NetworkType=%s" + " isConnected=%s", networkType.toString(), isConnected);
                // 10007：网络状态变化事件
                com.calvatra.arms.integration.EventBusManager.getInstance().post(new EventMessage<>(10007, isConnected));
            }
        }
}
