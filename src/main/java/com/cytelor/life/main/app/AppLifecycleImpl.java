/*
 * Supplies the framework's application lifecycle hooks with empty bodies, so attaching, creating
 * and terminating the application run no extra work for this module.
 */
package com.cytelor.life.main.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.delegate.AppLifecycles;

public class AppLifecycleImpl implements AppLifecycles {


    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }


}
