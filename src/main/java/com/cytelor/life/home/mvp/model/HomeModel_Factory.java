/*
 * Dagger factory for HomeModel that mirrors FunctionsModel_Factory. get() makes a new HomeModel
 * each time from the provider's current RepositoryManager. The static newInstance does the same
 * without needing a factory instance.
 */
package com.cytelor.life.home.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A utility class that creates new {@link HomeModel} instances
 */
public final class HomeModel_Factory implements Factory<HomeModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public HomeModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HomeModel get() {
    return newInstance(repositoryManagerProvider);
  }

  public static HomeModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider) {
    return new HomeModel_Factory(repositoryManagerProvider);
  }

  /**
   * Calls provider.get() at this point, so the repository is resolved when the model is built and
   * not when the factory is created.
   */
  public static HomeModel newInstance(Provider<RepositoryManager> repositoryManagerProvider) {
    return new HomeModel(repositoryManagerProvider.get());
  }
}
