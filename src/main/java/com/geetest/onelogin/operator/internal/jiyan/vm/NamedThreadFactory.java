/*
 * Names each thread with the prefix and a counter starting at 1, for example "Fetch-1" and then
 * "Fetch-2". The AtomicInteger keeps the numbers unique across concurrent calls.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
