package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * A named thread whose work is runBody.
 */
abstract class NamedThread extends Thread {
    NamedThread(String name) {
        super(name);
    }

    @Override
    public final void run() {
        runBody();
    }

    protected abstract void runBody();
}
