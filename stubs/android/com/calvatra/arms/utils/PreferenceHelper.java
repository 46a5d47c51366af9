/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvatra.arms.integration.IntegrationManager;

/**
 * The app's one SharedPreferences file: the name given to IntegrationManager.init (before that,
 * the package's default preferences file). Writes are committed at once and report success.
 */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        String name = IntegrationManager.getInstance().getPreferencesName();
        if (name == null) {
            name = context.getPackageName() + "_preferences";
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return preferences(context).contains(key);
    }

    public static boolean remove(Context context, String key) {
        return preferences(context).edit().remove(key).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static boolean putString(Context context, String key, String value) {
        return preferences(context).edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return preferences(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return preferences(context).edit().putBoolean(key, value).commit();
    }
}
