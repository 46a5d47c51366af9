/*
 * Background thread that creates the owner's KeyValueStore if it is missing, prepares the owner,
 * then loads a config map and hands one of its values to RequestCallback once the map passes
 * validation. A missing map gets exactly one retry after two seconds. SdkUtils.reset runs in
 * finally on every exit path, including errors.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.text.TextUtils;

import java.util.HashMap;

final class ConfigFetchThread extends Thread {
    final RequestCallback owner;

    ConfigFetchThread(RequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            if (this.owner.store == null) {
                // The store is created only on first use, and "top_time" starts at 0.
                this.owner.store = new KeyValueStore(AppContext.getContext());
                this.owner.store.put("top_time", 0);
            }

            this.owner.prepare();
            HashMap config = RequestCallback.loadConfigMap();
            // If the retry also returns null, the thread ends without applying anything.
            if (config == null) {
                Thread.sleep(2000L);
                config = RequestCallback.loadConfigMap();
            }

            if (config != null) {
                SdkUtils.applyConfig(config);
                // applyConfig runs first, so isConfigValid checks the map that was just applied.
                if (!SdkUtils.isConfigValid()) {
                    return;
                }

                String value = (String) config.get("");
                if (!TextUtils.isEmpty(value)) {
                    RequestCallback.handleConfigValue(value);
                }

                return;
            }
        } catch (Throwable e) {
            return;
        } finally {
            try {
                SdkUtils.reset();
            } catch (Throwable ignored) {
            }

        }

    }
}
