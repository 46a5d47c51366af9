/*
 * Builds SplashModel objects from a RepositoryManager provider. get() calls newInstance(), which
 * pulls a repository manager and constructs a fresh model each time; SplashComponentImpl wraps
 * this factory in DoubleCheck to keep a single model.
 */
package com.cytelor.life.splash.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SplashModelFactory implements Factory<SplashModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public SplashModelFactory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SplashModel get() {
    return newInstance(repositoryManagerProvider);
  }

  public static SplashModelFactory create(Provider<RepositoryManager> repositoryManagerProvider) {
    return new SplashModelFactory(repositoryManagerProvider);
  }

  public static SplashModel newInstance(Provider<RepositoryManager> repositoryManagerProvider) {
    // The repository manager is fetched at construction, so any failure there surfaces from get().
    return new SplashModel(repositoryManagerProvider.get());
  }
}
