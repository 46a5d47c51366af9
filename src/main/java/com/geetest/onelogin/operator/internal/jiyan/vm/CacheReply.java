package com.geetest.onelogin.operator.internal.jiyan.vm;

import org.json.JSONObject;

/**
 * The cache service's answer: on a hit, an access code with its expiry and the cached data.
 */
final class CacheReply {
    final boolean cacheHit;
    final String cachedData;
    final String accessCode;
    final long expireTime;
    final boolean enabled;
    private final String data;

    CacheReply(String data) throws Exception {
        this.data = data;
        JSONObject json = new JSONObject(data);
        cacheHit = json.optBoolean("cacheHit");
        cachedData = json.optString("cachedData");
        accessCode = json.optString("accessCode");
        expireTime = json.optLong("expireTime");
        enabled = json.optBoolean("enabled", true);
    }

    String getData() {
        return data;
    }
}
