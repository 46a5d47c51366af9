/*
 * Wraps one private SharedPreferences file, the default one until init switches to the file named
 * for a name and version; name "cfg" with version 3 gives file "cfg_3". put keeps Booleans and
 * Integers typed and stores any other value as its String.valueOf text, so a Long comes back as a
 * String and null as "null". Writes use apply, so reads see them at once while the disk write
 * happens later.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A SharedPreferences file of strings and flags; init names the file with its version.
 */
final class KeyValueStore {
    private final Context context;
    private SharedPreferences prefs;

    KeyValueStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("KeyValueStore", Context.MODE_PRIVATE);
    }

    void init(String name, int version) {
        // Values in the previous file stay there and are not copied across.
        prefs = context.getSharedPreferences(name + "_" + version, Context.MODE_PRIVATE);
    }

    Object getObject(String key) {
        // Returns the value with its stored type (Boolean, Integer or String), or null when the
        // key is absent.
        return prefs.getAll().get(key);
    }

    String getString(String key) {
        return prefs.getString(key, null);
    }

    void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
