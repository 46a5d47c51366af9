/*
 * Runnable queued by ConfigManager.fetchConfig. It builds a ConfigInitCallback, installs a 4000
 * LatchController for the INIT phase on the manager, and then starts the config request. Any
 * exception during setup goes to the listener wrapped in an SdkException.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class ConfigInitTask implements Runnable {
    final ResultListener callback;
    final ConfigManager owner;
    final VerifySession listener;

    ConfigInitTask(ConfigManager owner, VerifySession listener, ResultListener callback) {
        this.owner = owner;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            ConfigInitCallback initCallback = new ConfigInitCallback(this);
            // The timeout task is assigned before the request starts, so the callback can find it
            // on the owner.
            this.owner.initTimeoutTask = new LatchController(initCallback, 4000L, LoginPhase.INIT);
            (new TokenRequest()).requestConfig(initCallback);
        } catch (Throwable e) {
            this.callback.onError(new SdkException(e));
            SecLogger.getInstance().log(e, "[SecPure] ==>%s", new Object[]{"initServerConfig error"});
        }

    }
}
