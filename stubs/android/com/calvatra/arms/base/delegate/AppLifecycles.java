/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Hooks into the Application's own lifecycle; ConfigModules add them in injectAppLifecycle.
 */
public interface AppLifecycles {
    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
