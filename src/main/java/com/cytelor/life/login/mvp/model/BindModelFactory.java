package com.cytelor.life.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

/**
 * Dagger factory for BindModel. get delegates to provideInstance, which builds a new BindModel
 * from a freshly fetched RepositoryManager on every call, so nothing is cached here.
 */
public final class BindModelFactory implements dagger.internal.Factory<BindModel> {
  private final javax.inject.Provider<RepositoryManager> provider;

  public BindModelFactory(javax.inject.Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public BindModel get() {
    return provideInstance(provider);
  }

  public static BindModel provideInstance(javax.inject.Provider<RepositoryManager> provider) {
    return new BindModel(provider.get());
  }

  /**
   * Static entry point that wraps the provider without calling it yet.
   */
  public static BindModelFactory create(javax.inject.Provider<RepositoryManager> provider) {
    return new BindModelFactory(provider);
  }
}
