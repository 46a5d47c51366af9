/*
 * Application lifecycle hooks for the splash module; all three methods are empty, so registering
 * it changes nothing at attach, create or terminate.
 */
package com.cytelor.life.splash.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.delegate.AppLifecycles;

public class SplashAppLifecycle implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context context) {

    }

    @Override
    public void onCreate(@NonNull Application application) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
