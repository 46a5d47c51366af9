/*
 * Stand-in for the device makers' OAID service, which this device does not have: a plain
 * stand-in. No OAID is had, so the engine sends an empty one.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class OaidProvider {
    private static final OaidProvider instance = new OaidProvider();

    static OaidProvider getInstance() {
        return instance;
    }

    String getOaid() {
        return null;
    }
}
