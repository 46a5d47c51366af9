/*
 * Receives the outcome of a cache lookup. On a hit it saves a CacheRecord through
 * CarrierInfoProvider, stores the cached data on CacheManager and passes the record to the caller.
 * Misses and request failures reach the caller's listener as errors.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class CacheResponseHandler implements ResultListener<CacheReply> {
    final ResultListener callback;
    final CacheManager cacheManager;

    CacheResponseHandler(CacheManager cacheManager, ResultListener callback) {
        this.cacheManager = cacheManager;
        this.callback = callback;
    }

    @Override
    public final void onError(SdkException error) {
        SecLogger.getInstance().log("[SecPure] ==>%s", "req cache failed");
        this.callback.onError(error);
    }

    @Override
    public final void onSuccess(CacheReply reply) {
        SecLogger.getInstance().log("[SecPure] ==>%s", "req cache success. data: " + reply.getData());
        // A reply whose cacheHit is false becomes error 6119145 "No cache", so the caller sees a
        // miss as a failure.
        if (reply != null && reply.cacheHit) {
            CacheRecord record = new CacheRecord(reply);
            CarrierInfoProvider.getInstance().saveCache(record);
            this.cacheManager.setCacheData(reply.cachedData);
            this.callback.onSuccess(record);
        } else {
            this.callback.onError(new SdkException(6119145, "No cache"));
        }
    }
}
