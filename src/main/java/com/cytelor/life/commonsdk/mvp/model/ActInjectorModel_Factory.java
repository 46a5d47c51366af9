/*
 * Dagger Factory that builds ActInjectorModel from a Provider of RepositoryManager. On every call,
 * get pulls a RepositoryManager from the provider and constructs a new model. The static helpers
 * create either the factory itself or a model directly.
 */
package com.cytelor.life.commonsdk.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActInjectorModel_Factory implements Factory<ActInjectorModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    public ActInjectorModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ActInjectorModel get() {
        return provideInstance(repositoryManagerProvider);
    }

    public static ActInjectorModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider) {
        return new ActInjectorModel(repositoryManagerProvider.get());
    }

    public static ActInjectorModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider) {
        return new ActInjectorModel_Factory(repositoryManagerProvider);
    }

    /**
     * Skips the provider when a RepositoryManager is already at hand.
     */
    public static ActInjectorModel newActInjectorModel(RepositoryManager repositoryManager) {
        return new ActInjectorModel(repositoryManager);
    }
}
