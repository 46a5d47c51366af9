/*
 * Handles the result of the server config request started by ConfigInitTask, in step with the
 * owner's LatchController timeout. On success it marks the config ready, stores and applies the
 * map, and passes it on, unless the timeout task still reports active. On error it clears the
 * ready flag and falls back first to the in-memory map and then to ConfigCache. The error reaches
 * the caller only when neither source has a map. Both methods cancel NetworkWarmup before doing
 * anything else.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.util.HashMap;

final class ConfigInitCallback implements ResultListener<HashMap> {
    final ConfigInitTask parent;

    ConfigInitCallback(ConfigInitTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(SdkException error) {
        // The flag is cleared before any fallback. A map served from memory or file after an error
        // therefore does not count as ready, and the next loadConfigOrFetch call starts a new
        // request.
        this.parent.owner.configReady = false;
        NetworkWarmup.getInstance().cancel();
        HashMap config;

        if (this.parent.owner.initTimeoutTask != null) {
            // When the timeout task is active and its status is 1, it is stopped and the session
            // is finished with code 6119101 before the fallback runs.
            if (this.parent.owner.initTimeoutTask.isActive() && this.parent.owner.initTimeoutTask.getStatus() == 1L) {
                this.parent.owner.initTimeoutTask.stop();
                if (this.parent.listener != null) {
                    this.parent.listener.error(6119101, error).finish();
                }

                config = this.parent.owner.configMap;
                if (config == null) {
                    config = ConfigCache.getKeyConfig();
                    if (config == null) {
                        this.parent.callback.onError(error);
                        return;
                    }

                    this.parent.owner.configMap = config;
                }

                this.parent.owner.applyConfig(config);
                this.parent.callback.onSuccess(this.parent.owner.configMap);
            } else {
                // If the task is still active with any other status, the error is dropped here and
                // neither callback runs.
                if (this.parent.owner.initTimeoutTask.isActive()) {
                    return;
                }

                this.parent.owner.initTimeoutTask.stop();
                if (this.parent.listener != null) {
                    this.parent.listener.error(6119101, error).finish();
                }

                config = this.parent.owner.configMap;
                if (config == null) {
                    config = ConfigCache.getKeyConfig();
                    if (config == null) {
                        this.parent.callback.onError(error);
                        return;
                    }

                    this.parent.owner.configMap = config;
                }

                this.parent.owner.applyConfig(config);
                this.parent.callback.onSuccess(this.parent.owner.configMap);
            }
        } else {
            // No timeout task exists, so the session is not touched; the method goes straight to
            // the memory-then-file fallback.
            config = this.parent.owner.configMap;
            if (config == null) {
                config = ConfigCache.getKeyConfig();
                if (config == null) {
                    this.parent.callback.onError(error);
                    return;
                }

                this.parent.owner.configMap = config;
            }

            this.parent.owner.applyConfig(config);
            this.parent.callback.onSuccess(this.parent.owner.configMap);
        }
    }

    @Override
    public final void onSuccess(HashMap config) {
        NetworkWarmup.getInstance().cancel();
        // initTimeoutTask is assigned by ConfigInitTask before the request starts.
        this.parent.owner.initTimeoutTask.stop();
        // If isActive still returns true after stop, the fetched map is discarded and the config
        // stays not ready.
        if (this.parent.owner.initTimeoutTask != null && this.parent.owner.initTimeoutTask.isActive()) {
            this.parent.owner.configReady = false;
        } else {
            if (this.parent.listener != null) {
                this.parent.listener.finish();
            }

            // The ready flag is set before configMap is stored, so a reader on another thread may
            // briefly see ready with a null map; loadConfigOrFetch covers that case by reading
            // ConfigCache.
            this.parent.owner.configReady = true;
            NetworkWarmup.getInstance().cancel();
            this.parent.owner.configMap = config;
            this.parent.owner.applyConfig(this.parent.owner.configMap);
            this.parent.callback.onSuccess(this.parent.owner.configMap);
        }
    }
}
