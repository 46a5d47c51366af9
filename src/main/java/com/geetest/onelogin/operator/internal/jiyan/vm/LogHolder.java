/*
 * Hands out one process-wide TaggedLogger tagged "MOBSDK", created on the first call and reused
 * after that.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

public final class LogHolder {
    private static TaggedLogger logger;

    public static synchronized TaggedLogger getLogger() {
        TaggedLogger log;
        synchronized (LogHolder.class) {
            if (logger == null) {
                logger = TaggedLogger.create("MOBSDK");
            }
            log = logger;
        }
        return log;
    }
}
