/*
 * Dagger factory that creates a new SettingModel on each get(), resolving its RepositoryManager
 * provider at that point.
 */
package com.cytelor.life.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingModelFactory implements Factory<SettingModel> {
  /**
   * Kept as a Provider so the repository manager is looked up for each model created rather than
   * once.
   */
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public SettingModelFactory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static SettingModelFactory create(Provider<RepositoryManager> repositoryManagerProvider) {
    return new SettingModelFactory(repositoryManagerProvider);
  }

  /**
   * Static entry point that lets callers build a SettingModel from a provider without a factory
   * instance.
   */
  public static SettingModel newInstance(Provider<RepositoryManager> repositoryManagerProvider) {
    return new SettingModel(repositoryManagerProvider.get());
  }

  @Override
  public SettingModel get() {
    return newInstance(repositoryManagerProvider);
  }
}
