package com.cytelor.life.mine.mvp.model;

import com.calvatra.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get creates a new MineModel; no instance is shared between calls.
 */
public final class MineModelFactory implements Factory<MineModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MineModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MineModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineModelFactory(repositoryManagerProvider);
  }

  /**
   * The provider is asked for the repository manager at call time, not when the factory is built.
   */
  public static MineModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MineModel(repositoryManagerProvider.get());
  }

  @Override
  public MineModel get() {
    return newInstance(repositoryManagerProvider);
  }
}
