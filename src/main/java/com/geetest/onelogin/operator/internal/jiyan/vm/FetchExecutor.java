/*
 * A ThreadPoolExecutor subclass that only forwards its six arguments to the superclass and adds no
 * behaviour. The caller chooses the pool sizes, keep-alive, queue and thread factory.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class FetchExecutor extends ThreadPoolExecutor {
    FetchExecutor(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(core, max, keepAlive, unit, queue, factory);
    }
}
