/*
 * Writes the package-private errorHandler field of MainPresenter; MainPresenter_Factory calls it
 * straight after the constructor.
 */
package com.cytelor.life.main.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector {

    public MainPresenter_MembersInjector() {
    }

    public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
