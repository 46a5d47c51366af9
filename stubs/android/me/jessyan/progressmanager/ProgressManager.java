/*
 * Stand-in for ProgressManager (me.jessyan.progressmanager), not served by any registry: no
 * progress listeners are registered anywhere, so the OkHttp builder is returned unchanged.
 */
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
