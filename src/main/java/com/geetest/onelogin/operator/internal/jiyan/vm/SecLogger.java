/*
 * Lazily created singleton logger for the engine, writing through TaggedLogger under the "SecPure"
 * tag.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * The engine's shared logger.
 */
public final class SecLogger extends TaggedLogger {
    private static SecLogger instance;

    private SecLogger() {
        super("SecPure");
    }

    public static synchronized void init() {
        if (instance == null) {
            instance = new SecLogger();
        }
    }

    /**
     * Runs the synchronized init on every access, so whichever thread comes first creates the
     * single instance.
     */
    public static SecLogger getInstance() {
        init();
        return instance;
    }
}
