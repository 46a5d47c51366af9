package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.util.HashMap;

/**
 * State of ConfigFetchThread: the store of its fetch time, the config it reads and the value it
 * keeps from it.
 */
final class RequestCallback {
    KeyValueStore store;

    void prepare() {
        store.put("top_time", (int) (System.currentTimeMillis() / 1000));
    }

    static HashMap loadConfigMap() {
        return ConfigManager.getInstance().getConfigMap();
    }

    static void handleConfigValue(String value) {
        ConfigCache.setKeyDiao(value);
    }
}
