package com.cytelor.life.splash.provider;

import android.Manifest;

/**
 * Provides what SplashActivity is given besides its presenter: the permissions asked for at
 * start-up (the location ones are added by the activity).
 */
public final class SplashModule {

    public static String[] providePermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
