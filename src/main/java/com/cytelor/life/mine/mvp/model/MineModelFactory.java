/*
 * Dagger factory that builds a new MineModel on every get(), using whatever RepositoryManager its
 * provider yields at that moment.
 */
package com.cytelor.life.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModelFactory implements Factory<MineModel> {
  /**
   * Kept as a Provider rather than a value, and read only inside newInstance.
   */
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public MineModelFactory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MineModelFactory create(Provider<RepositoryManager> repositoryManagerProvider) {
    return new MineModelFactory(repositoryManagerProvider);
  }

  /**
   * Resolves the provider at this point, so each MineModel gets the provider's current
   * RepositoryManager.
   */
  public static MineModel newInstance(Provider<RepositoryManager> repositoryManagerProvider) {
    return new MineModel(repositoryManagerProvider.get());
  }

  @Override
  public MineModel get() {
    return newInstance(repositoryManagerProvider);
  }
}
