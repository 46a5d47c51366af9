/*
 * Dagger factory that builds a new TbsModel on every get. Its two providers, one for the
 * RepositoryManager and one for the RxErrorHandler, are stored at construction but only read
 * inside get. create is the static entry point that stands in for the constructor.
 */
package com.cytelor.life.webview.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TbsModel_Factory implements Factory<TbsModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public TbsModel_Factory(Provider<RepositoryManager> repositoryManagerProvider,
                            Provider<RxErrorHandler> errorHandlerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public TbsModel get() {
        // The providers are read on each call, so each model takes whatever they return at that
        // moment.
        return new TbsModel(repositoryManagerProvider.get(), errorHandlerProvider.get());
    }

    public static TbsModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider,
                                          Provider<RxErrorHandler> errorHandlerProvider) {
        return new TbsModel_Factory(repositoryManagerProvider, errorHandlerProvider);
    }
}
