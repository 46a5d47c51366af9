/*
 * Thin wrapper over Android's Log that formats each message with String.format and writes it under
 * one fixed tag: the log methods write at debug level, logError and both error methods at error
 * level.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.util.Log;

/**
 * The engine's log, under one tag.
 */
public class TaggedLogger {
    private final String tag;

    TaggedLogger(String tag) {
        this.tag = tag;
    }

    static TaggedLogger create(String tag) {
        return new TaggedLogger(tag);
    }

    /**
     * A format whose placeholders do not match its arguments makes String.format throw before
     * anything is logged.
     */
    public void log(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void log(Throwable t, String format, Object... args) {
        Log.d(tag, String.format(format, args), t);
    }

    public void logError(Throwable t, String format, Object... args) {
        Log.e(tag, String.format(format, args), t);
    }

    public void log(Throwable t) {
        Log.d(tag, "", t);
    }

    public void error(Throwable t) {
        Log.e(tag, "", t);
    }

    public void error(Throwable t, String format, Object... args) {
        logError(t, format, args);
    }
}
