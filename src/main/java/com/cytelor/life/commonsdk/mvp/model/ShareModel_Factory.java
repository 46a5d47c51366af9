/*
 * Dagger Factory for ShareModel that injects the constructor first and the fields second. get
 * builds the model from the RepositoryManager provider, then sets mErrorHandler through
 * ShareModel_MembersInjector. Each get call pulls fresh values from both providers and returns a
 * new model.
 */
package com.cytelor.life.commonsdk.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareModel_Factory implements Factory<ShareModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    public ShareModel_Factory(Provider<RepositoryManager> repositoryManagerProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
    }

    @Override
    public ShareModel get() {
        return provideInstance(repositoryManagerProvider, mErrorHandlerProvider);
    }

    public static ShareModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        ShareModel instance = new ShareModel(repositoryManagerProvider.get());
        // Field injection can only happen after construction. If it is skipped, mErrorHandler
        // stays null.
        ShareModel_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        return instance;
    }

    public static ShareModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
        return new ShareModel_Factory(repositoryManagerProvider, mErrorHandlerProvider);
    }

    /**
     * Builds a model without an error handler. A caller who needs one must set it, for example
     * with ShareModel_MembersInjector.injectMErrorHandler.
     */
    public static ShareModel newShareModel(RepositoryManager repositoryManager) {
        return new ShareModel(repositoryManager);
    }
}
