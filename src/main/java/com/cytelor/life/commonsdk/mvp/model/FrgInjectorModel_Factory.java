/*
 * Dagger Factory that builds FrgInjectorModel from a Provider of RepositoryManager. Each get call
 * pulls a RepositoryManager and returns a new model. The static helpers create the factory, or
 * build a model straight from a manager without a provider.
 */
package com.cytelor.life.commonsdk.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgInjectorModel_Factory implements Factory<FrgInjectorModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public FrgInjectorModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FrgInjectorModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static FrgInjectorModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider) {
    return new FrgInjectorModel(repositoryManagerProvider.get());
  }

  public static FrgInjectorModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider) {
    return new FrgInjectorModel_Factory(repositoryManagerProvider);
  }

  public static FrgInjectorModel newFrgInjectorModel(RepositoryManager repositoryManager) {
    return new FrgInjectorModel(repositoryManager);
  }
}
