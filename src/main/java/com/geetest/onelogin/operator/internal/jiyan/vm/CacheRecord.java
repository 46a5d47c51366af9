package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * An access code that the cache service had.
 */
final class CacheRecord extends AccessCode {
    CacheRecord(CacheReply reply) {
        super(reply.accessCode, reply.expireTime, reply.enabled);
    }
}
