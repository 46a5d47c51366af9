/*
 * Implements the framework's AppLifecycles callbacks with empty bodies. When the host invokes
 * attachBaseContext, onCreate or onTerminate, nothing happens.
 */
package com.cytelor.life.login.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.delegate.AppLifecycles;

/***
 * description: APP生命周期管理类
 */
public class AppLifecycle implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application app) {

    }

    @Override
    public void onTerminate(@NonNull Application app) {

    }

}
