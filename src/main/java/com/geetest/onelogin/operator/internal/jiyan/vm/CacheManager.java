/*
 * Holds process-wide cache state: a cache type and URL set from server config, data kept after a
 * successful lookup, and a preference key built on first use. requestCache runs a TokenRequest
 * lookup on a new thread and reports through CacheResponseHandler, which writes the returned data
 * back here with setCacheData. getSecurityPhone reads the saved value from shared preferences when
 * its operator code check passes, and returns null on every other path, including errors.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class CacheManager {

    private String spKey;
    private int cacheType;
    private TokenRequest requester;
    private String cacheUrl;
    private String cacheData;
    /**
     * Built on the first getInstance call; the second null check, made while holding the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
    private static CacheManager instance;
    private boolean cacheEnabled = true;
    private boolean uploadEnabled = true;

    private CacheManager() {
        // -1 stays until applyCacheConfig runs, and applyCacheConfig also writes -1 when the
        // config map has no cacheType entry.
        this.cacheType = -1;
        this.requester = new TokenRequest();
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }

        return instance;
    }

    /**
     * The key is computed once and then reused. Callers must handle two results: "" when nothing
     * is stored under the key, and null when any step throws.
     */
    private String readSpCache() {
        try {
            if (TextUtils.isEmpty(this.spKey)) {
                this.spKey = KeyUtils.toKey("securityphone").toUpperCase();
            }

            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences prefs = AppContext.getContext().getSharedPreferences("ssoconfigs", 0);
            return prefs.getString(this.spKey, "");
        } catch (Throwable e) {
            SecLogger.getInstance().log(e, "[SecPure] ==>%s", new Object[0]);
            return null;
        }
    }

    public final void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public final void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

    public final void requestCache(String phone, ResultListener<AccessCode> listener) {
        TokenRequest request = this.requester;
        // The handler keeps this manager so that a cache hit can store its data here before the
        // caller's listener is told.
        CacheResponseHandler handler = new CacheResponseHandler(this, listener);
        PolicyUtils.acceptPrivacyService();
        (new Thread(new CacheRequestTask(request, phone, handler))).start();
    }

    public final int getCacheType() {
        return this.cacheType;
    }

    public final void setCacheData(String cacheData) {
        this.cacheData = cacheData;
    }

    public final String getCacheUrl() {
        return this.cacheUrl;
    }

    public final String getCacheData() {
        return this.cacheData;
    }

    /**
     * An exception from the operator lookup or the preference read is logged, and the method falls
     * through to return null.
     */
    public final String getSecurityPhone() {
        try {
            String operatorCode = CarrierInfoProvider.getInstance().getOperatorCode();
            if ("".equals(operatorCode)) {
                return this.readSpCache();
            }

            if ("".equals(operatorCode)) {
                SecLogger.getInstance().log("[SecPure] ==>%s", " UNSupport for CT");
            }
        } catch (Throwable e) {
            SecLogger.getInstance().log(e, "[SecPure] ==>%s", new Object[0]);
        }

        return null;
    }
}
