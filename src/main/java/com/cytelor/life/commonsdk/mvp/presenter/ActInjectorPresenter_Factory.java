/*
 * Builds ActInjectorPresenter instances from three providers. The first two supply the constructor
 * arguments, and the third supplies the error handler, which is set on the new instance before it
 * is returned. get() delegates to newInstance, so each call asks every provider again and returns
 * a new presenter. create() only wraps the providers and builds nothing until get() is called.
 */
package com.cytelor.life.commonsdk.mvp.presenter;

import com.cytelor.life.commonsdk.contract.BaseView;
import com.cytelor.life.commonsdk.contract.SharePresenter2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActInjectorPresenter_Factory implements Factory<ActInjectorPresenter> {
    private final Provider<BaseView> modelProvider;

    private final Provider<SharePresenter2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public ActInjectorPresenter_Factory(
            Provider<BaseView> modelProvider,
            Provider<SharePresenter2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ActInjectorPresenter get() {
        // The providers themselves are passed rather than their values, so each get() draws fresh
        // values from them.
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static ActInjectorPresenter_Factory create(
            Provider<BaseView> modelProvider,
            Provider<SharePresenter2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new ActInjectorPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static ActInjectorPresenter newInstance(
            Provider<BaseView> modelProvider,
            Provider<SharePresenter2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // The error handler is set only after the constructor returns, so code that runs in the
        // constructor sees errorHandler as null.
        ActInjectorPresenter instance = new ActInjectorPresenter(modelProvider.get(), viewProvider.get());
        ActInjectorPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
