/*
 * Stand-in for the JPush SDK (cn.jpush.android), not served by any registry: the service the SDK
 * binds to. There is no SDK to bind.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
