/*
 * Persists a handful of SDK values in one KeyValueStore, which the static initializer opens before
 * any method runs. The string setters remove their key when given null or empty text, and the
 * matching getters turn a missing or empty entry into "", so callers never get null from them. The
 * key config map is handled differently: it is serialized to text on write and rebuilt on read,
 * and a null map clears it. Any failure while converting the map is logged and swallowed.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public final class ConfigCache {
    /**
     * Shared by every method and opened once in the static block below.
     */
    private static final KeyValueStore cacheStore = new KeyValueStore(AppContext.getContext());

    static {
        cacheStore.init("SecVerify_SPDB_V2", 1);
    }

    public static HashMap getKeyConfig() {
        // A missing key means nothing was stored or setKeyConfig(null) cleared it, and both cases
        // return null.
        Object object = cacheStore.getObject("key_config");
        if (object != null) {
            // Stored by setKeyConfig as Base64 of the Java-serialized map
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode((String) object, Base64.NO_WRAP)))) {
                return (HashMap) in.readObject();
            } catch (Throwable th) {
                // Corrupt text, a failed cast or an unknown class lands here, and the method then
                // returns null.
                LogHolder.getLogger().error(th);
            }
        }
        return null;
    }

    public static void setKeyToken(String token) {
        if (TextUtils.isEmpty(token)) {
            cacheStore.remove("key_token");
        } else {
            cacheStore.put("key_token", token);
        }
    }

    public static void setKeyConfig(HashMap hashMap) {
        if (hashMap == null) {
            cacheStore.remove("key_config");
        } else {
            // Stored as Base64 of the Java-serialized map
            try {
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
                objectStream.writeObject(hashMap);
                objectStream.flush();
                objectStream.close();
                // The entry is written only after serialization succeeds, so a failure leaves the
                // previous value in place.
                cacheStore.put("key_config", Base64.encodeToString(byteStream.toByteArray(), Base64.NO_WRAP));
            } catch (Throwable th) {
                LogHolder.getLogger().error(th);
            }
        }
    }

    public static void setPreverifySuccess(boolean success) {
        // Stored as a boolean, and unlike the string setters it has no remove path.
        cacheStore.put("key_preverify_success", success);
    }

    public static String getCacheLog() {
        String string = cacheStore.getString("cache_log");
        return TextUtils.isEmpty(string) ? "" : string;
    }

    public static void setCacheLog(String log) {
        if (TextUtils.isEmpty(log)) {
            cacheStore.remove("cache_log");
        } else {
            cacheStore.put("cache_log", log);
        }
    }

    public static String getKeyDiao() {
        String string = cacheStore.getString("key_diao");
        return TextUtils.isEmpty(string) ? "" : string;
    }

    public static void setKeyDiao(String value) {
        if (TextUtils.isEmpty(value)) {
            cacheStore.remove("key_diao");
        } else {
            cacheStore.put("key_diao", value);
        }
    }
}
