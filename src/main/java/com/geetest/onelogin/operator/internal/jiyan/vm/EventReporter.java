/*
 * A lazily created singleton that collects ReportRecords in a list. flush passes each record to
 * VerifyMessenger in the order added, then empties the list. add and flush both lock the instance,
 * so a record added during a flush waits and is kept for the next flush.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the submitted reports until flush hands them to the upload thread.
 */
final class EventReporter {
    private static EventReporter instance;
    private final List<ReportRecord> pending = new ArrayList<>();

    /**
     * The first call creates the instance, and later calls return that same one.
     */
    static synchronized EventReporter getInstance(Context context) {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    synchronized void add(ReportRecord record) {
        pending.add(record);
    }

    synchronized void flush() {
        for (ReportRecord record : pending) {
            VerifyMessenger.getInstance().sendUploadMessage(record);
        }
        pending.clear();
    }
}
