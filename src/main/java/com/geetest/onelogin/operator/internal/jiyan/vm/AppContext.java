package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The application context and app key that the SDK was initialised with. Server URLs are built on
 * the manifest meta-data ONELOGIN_ENGINE_URL when it is set (the app's server stand-in here), else
 * on https.
 */
public final class AppContext {
    private static Context context;
    private static String appKey;
    private static String appSecret;
    private static String base;

    public static void init(Context context, String appKey, String appSecret) {
        AppContext.context = context.getApplicationContext();
        AppContext.appKey = appKey;
        AppContext.appSecret = appSecret;
        base = "https://";
        try {
            Bundle metaData = AppContext.context.getPackageManager()
                    .getApplicationInfo(AppContext.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.getString("ONELOGIN_ENGINE_URL") != null) {
                base = metaData.getString("ONELOGIN_ENGINE_URL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            SecLogger.getInstance().log(e);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String buildUrl(String host) {
        return base + host;
    }
}
