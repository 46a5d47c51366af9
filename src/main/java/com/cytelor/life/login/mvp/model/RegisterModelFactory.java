package com.cytelor.life.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

/**
 * Dagger factory for RegisterModel; get delegates to provideInstance, which makes a new
 * RegisterModel from a freshly fetched RepositoryManager each time, with no caching.
 */
public final class RegisterModelFactory implements dagger.internal.Factory<RegisterModel> {
  private final javax.inject.Provider<RepositoryManager> provider;

  public RegisterModelFactory(javax.inject.Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public RegisterModel get() {
    return provideInstance(provider);
  }

  public static RegisterModel provideInstance(javax.inject.Provider<RepositoryManager> provider) {
    return new RegisterModel(provider.get());
  }

  /**
   * Static entry point; the provider is kept and only used when get runs.
   */
  public static RegisterModelFactory create(javax.inject.Provider<RepositoryManager> provider) {
    return new RegisterModelFactory(provider);
  }
}
