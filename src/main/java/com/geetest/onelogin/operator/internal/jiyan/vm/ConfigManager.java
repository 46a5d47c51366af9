/*
 * Singleton that owns the server config map and a readiness flag, fetches config on its own
 * executor, and pushes the settings into other singletons. fetchConfig queues a ConfigInitTask,
 * and that task's callback stores the map here and calls applyConfig. loadConfigOrFetch serves the
 * stored map, or the ConfigCache copy, when ready, and fetches again otherwise. applyConfig
 * persists the map through ConfigCache, then sends cache settings to CacheManager and
 * CarrierInfoProvider and client settings to CarrierInfoProvider.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ConfigManager {

    /**
     * Package-private so ConfigInitCallback can read and replace it. It stays null until a fetch
     * succeeds or a cached map is loaded after an error.
     */
    HashMap configMap;
    private FetchExecutor fetchExecutor;
    private static ConfigManager instance = new ConfigManager();
    /**
     * Replaced by ConfigInitTask on every fetch and read by ConfigInitCallback.
     */
    LatchController initTimeoutTask;
    /**
     * volatile, so a value written on a fetch thread is seen by loadConfigOrFetch callers on other
     * threads.
     */
    public volatile boolean configReady;

    private ConfigManager() {
        this.configReady = false;
        this.fetchExecutor = new FetchExecutor(2, 5, 4L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("FetchConfig"));
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    final void applyConfig(HashMap config) {
        // The map is persisted before the other singletons are updated, so
        // ConfigCache.getKeyConfig holds it even if applying a later field throws.
        ConfigCache.setKeyConfig(config);
        applyCacheConfig(config);
        applyClientConfig(config);
    }

    private static void applyCacheConfig(HashMap config) {
        if (config != null) {
            // Values are cast directly, so cacheType must be an Integer and useWocucc a Boolean;
            // any other type throws ClassCastException. A missing cacheType gives -1, a missing
            // useWocucc gives false, and a missing cacheUrl sets the URL to null.
            Object cacheTypeValue = config.get("cacheType");
            int cacheType = -1;
            if (cacheTypeValue != null) {
                cacheType = (Integer) cacheTypeValue;
            }

            CacheManager.getInstance().setCacheType(cacheType);
            CacheManager.getInstance().setCacheUrl((String) config.get("cacheUrl"));
            Object useWocuccValue = config.get("useWocucc");
            boolean useWocucc = false;
            if (useWocuccValue != null) {
                useWocucc = ((Boolean) useWocuccValue).booleanValue();
            }

            CarrierInfoProvider.getInstance().setUseWocucc(useWocucc);
        }
    }

    private static void applyClientConfig(HashMap config) {
        if (config != null) {
            // Nothing runs when clientConfig is absent or empty, so CarrierInfoProvider keeps its
            // earlier values. When a map is present, each missing integer flag falls back to 0.
            HashMap clientConfig = (HashMap) config.get("clientConfig");
            if (clientConfig != null && !clientConfig.isEmpty()) {
                Object openFlagValue = clientConfig.get("");
                // The byte default is widened to int when assigned to value.
                byte defaultValue = 0;
                int value;
                if (openFlagValue != null) {
                    value = ((Integer) openFlagValue).intValue();
                } else {
                    value = defaultValue;
                }

                CarrierInfoProvider.getInstance().setOpenFlag(value);
                Object cuccCloseValue = clientConfig.get("cuccClose");
                if (cuccCloseValue != null) {
                    value = ((Integer) cuccCloseValue).intValue();
                } else {
                    value = 0;
                }

                CarrierInfoProvider.getInstance().setCuccClose(value);
                Object preFlagValue = clientConfig.get("");
                if (preFlagValue != null) {
                    value = ((Integer) preFlagValue).intValue();
                } else {
                    value = defaultValue;
                }

                CarrierInfoProvider.getInstance().setPreFlag(value);
                Object isCloseValue = clientConfig.get("isClose");
                if (isCloseValue != null) {
                    value = ((Integer) isCloseValue).intValue();
                } else {
                    value = 0;
                }

                CarrierInfoProvider.getInstance().setClose(value);
                Object oppoNetValue = clientConfig.get("oppoNet");
                if (oppoNetValue != null) {
                    value = ((Integer) oppoNetValue).intValue();
                } else {
                    value = 0;
                }

                CarrierInfoProvider.getInstance().setOppoNet(value);
                // A missing notUpload entry passes null to setNotUploadList.
                ArrayList notUploadList = (ArrayList) clientConfig.get("notUpload");
                CarrierInfoProvider.getInstance().setNotUploadList(notUploadList);
                // timeoutValue is reused for the three timeout keys. Each key that is missing
                // falls back to 4000, the same figure ConfigInitTask uses for its latch.
                Object timeoutValue = clientConfig.get("openTimeOut");
                if (timeoutValue != null) {
                    value = ((Integer) timeoutValue).intValue();
                } else {
                    value = 4000;
                }

                CarrierInfoProvider.getInstance().setOpenTimeOut(value);
                timeoutValue = clientConfig.get("preTimeOut");
                if (timeoutValue != null) {
                    value = ((Integer) timeoutValue).intValue();
                } else {
                    value = 4000;
                }

                CarrierInfoProvider.getInstance().setPreTimeOut(value);
                timeoutValue = clientConfig.get("verifyTimeOut");
                if (timeoutValue != null) {
                    value = ((Integer) timeoutValue).intValue();
                } else {
                    value = 4000;
                }

                CarrierInfoProvider.getInstance().setVerifyTimeOut(value);
            }
        }
    }

    /**
     * Returns at once. The listener is called later by ConfigInitCallback, or by ConfigInitTask if
     * setup throws.
     */
    public final void fetchConfig(VerifySession session, ResultListener<HashMap> listener) {
        ConfigInitTask task = new ConfigInitTask(this, session, listener);
        this.fetchExecutor.execute(task);
    }

    public final HashMap getConfigMap() {
        return this.configMap;
    }

    /**
     * Three cases. If configReady is false, a new fetch always starts, even when a map is in
     * memory. If it is ready and configMap is set, the map is applied and returned on the calling
     * thread. If it is ready but configMap is null, the ConfigCache copy is applied and returned,
     * without being stored back into configMap, and only when that copy is also null does a fetch
     * start.
     */
    public final void loadConfigOrFetch(VerifySession session, ResultListener<HashMap> listener) {
        HashMap cachedConfig;
        if (!this.configReady) {
            SecLogger.getInstance().log("[SecPure] ==>%s", "preConfigSuccess failed...");
            // A null session means the fetch makes no error or finish calls on a session.
            this.fetchConfig(null, listener);
        } else {
            if (this.configMap != null) {
                this.applyConfig(this.configMap);
                listener.onSuccess(this.configMap);
            } else {
                cachedConfig = ConfigCache.getKeyConfig();
                if (cachedConfig != null) {
                    this.applyConfig(cachedConfig);
                    listener.onSuccess(cachedConfig);
                } else {
                    SecLogger.getInstance().log("[SecPure] ==>%s", "both memeory and file cahce all null,so request config");
                    this.fetchConfig(null, listener);
                }
            }
        }
    }
}
