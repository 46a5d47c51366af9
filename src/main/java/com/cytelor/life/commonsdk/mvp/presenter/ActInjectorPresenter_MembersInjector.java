/*
 * Sets the package-private errorHandler field on an existing ActInjectorPresenter; the factory
 * calls it right after construction.
 */
package com.cytelor.life.commonsdk.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActInjectorPresenter_MembersInjector {

    public ActInjectorPresenter_MembersInjector() {
    }

    public static void injectErrorHandler(ActInjectorPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
