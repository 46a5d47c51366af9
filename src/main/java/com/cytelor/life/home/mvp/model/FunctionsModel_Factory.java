/*
 * Dagger factory for FunctionsModel. get() builds a new FunctionsModel on every call, using the
 * RepositoryManager the provider returns at that moment. create wraps a provider in a factory.
 * newInstance resolves the provider at once, so it can build a model without a factory instance.
 */
package com.cytelor.life.home.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A utility class that creates new {@link FunctionsModel} instances
 */
public final class FunctionsModel_Factory implements Factory<FunctionsModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public FunctionsModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FunctionsModel get() {
    // Defers to newInstance so that get() and direct static creation build the model in the same
    // way.
    return newInstance(repositoryManagerProvider);
  }

  public static FunctionsModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider) {
    return new FunctionsModel_Factory(repositoryManagerProvider);
  }

  public static FunctionsModel newInstance(Provider<RepositoryManager> repositoryManagerProvider) {
    return new FunctionsModel(repositoryManagerProvider.get());
  }
}
