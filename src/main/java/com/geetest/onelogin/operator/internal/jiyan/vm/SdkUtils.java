package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.util.HashMap;
import java.util.UUID;

final class SdkUtils {
    static void applyConfig(HashMap config) {
        ConfigManager.getInstance().applyConfig(config);
    }

    static boolean isConfigValid() {
        return ConfigManager.getInstance().configReady;
    }

    /**
     * Lets go of the cellular network after a config fetch.
     */
    static void reset() {
        NetworkWarmup.getInstance().cancel();
    }

    /**
     * A new device id for this install of the engine.
     */
    static String generateDuid() {
        return UUID.randomUUID().toString();
    }
}
