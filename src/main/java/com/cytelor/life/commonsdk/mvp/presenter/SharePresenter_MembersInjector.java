/*
 * Sets the package-private errorHandler field on an existing SharePresenter, which loadPosterCard
 * then passes to its subscriber.
 */
package com.cytelor.life.commonsdk.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SharePresenter_MembersInjector {

    public SharePresenter_MembersInjector() {
    }

    public static void injectErrorHandler(SharePresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
