package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * Brings the cellular network up before an operator call and lets it go after the config came.
 */
final class NetworkWarmup {
    private static final NetworkWarmup instance = new NetworkWarmup();
    private final NetworkSwitcher switcher = new NetworkSwitcher();

    static NetworkWarmup getInstance() {
        return instance;
    }

    void requestMobileNetwork() {
        switcher.request(AppContext.getContext());
    }

    void cancel() {
        switcher.release(AppContext.getContext());
    }
}
