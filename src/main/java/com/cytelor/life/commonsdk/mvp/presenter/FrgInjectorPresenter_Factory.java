/*
 * Builds FrgInjectorPresenter instances from three providers. The first two supply the constructor
 * arguments, and the third supplies the error handler, which is set on the new instance before it
 * is returned. get() delegates to newInstance, so each call asks every provider again and returns
 * a new presenter. create() only wraps the providers and builds nothing until get() is called.
 */
package com.cytelor.life.commonsdk.mvp.presenter;

import com.cytelor.life.commonsdk.contract.AppPresenter;
import com.cytelor.life.commonsdk.contract.HomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FrgInjectorPresenter_Factory implements Factory<FrgInjectorPresenter> {
    private final Provider<HomeView> modelProvider;

    private final Provider<AppPresenter> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public FrgInjectorPresenter_Factory(
            Provider<HomeView> modelProvider,
            Provider<AppPresenter> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public FrgInjectorPresenter get() {
        // The providers themselves are passed rather than their values, so each get() draws fresh
        // values from them.
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static FrgInjectorPresenter_Factory create(
            Provider<HomeView> modelProvider,
            Provider<AppPresenter> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new FrgInjectorPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static FrgInjectorPresenter newInstance(
            Provider<HomeView> modelProvider,
            Provider<AppPresenter> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // The error handler is set only after the constructor returns, so code that runs in the
        // constructor sees errorHandler as null.
        FrgInjectorPresenter instance = new FrgInjectorPresenter(modelProvider.get(), viewProvider.get());
        FrgInjectorPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
