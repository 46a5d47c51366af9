/*
 * Assigns ShareModel's package-visible mErrorHandler field on an existing instance, which it can
 * do because it sits in the same package. injectMembers takes a handler from its provider on every
 * call, while the static injectMErrorHandler does the same assignment with a ready handler and is
 * also used by ShareModel_Factory.
 */
package com.cytelor.life.commonsdk.mvp.model;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareModel_MembersInjector implements MembersInjector<ShareModel> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    public ShareModel_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    public static MembersInjector<ShareModel> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new ShareModel_MembersInjector(mErrorHandlerProvider);
    }

    @Override
    public void injectMembers(ShareModel instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
    }

    /**
     * Overwrites any handler already present, and passing null clears it.
     */
    public static void injectMErrorHandler(ShareModel instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }
}
