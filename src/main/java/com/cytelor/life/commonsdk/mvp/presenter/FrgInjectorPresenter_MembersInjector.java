/*
 * Sets the package-private errorHandler field on an existing FrgInjectorPresenter; the factory
 * calls it right after construction.
 */
package com.cytelor.life.commonsdk.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FrgInjectorPresenter_MembersInjector {

    public FrgInjectorPresenter_MembersInjector() {
    }

    public static void injectErrorHandler(FrgInjectorPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
