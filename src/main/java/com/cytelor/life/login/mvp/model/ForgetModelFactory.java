package com.cytelor.life.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

/**
 * Dagger factory for ForgetModel. Each get call goes through provideInstance and makes a new
 * ForgetModel with the provider's current RepositoryManager, with no caching.
 */
public final class ForgetModelFactory implements dagger.internal.Factory<ForgetModel> {
  private final javax.inject.Provider<RepositoryManager> provider;

  public ForgetModelFactory(javax.inject.Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public ForgetModel get() {
    return provideInstance(provider);
  }

  public static ForgetModel provideInstance(javax.inject.Provider<RepositoryManager> provider) {
    return new ForgetModel(provider.get());
  }

  /**
   * Static entry point; the provider is stored and first used on get.
   */
  public static ForgetModelFactory create(javax.inject.Provider<RepositoryManager> provider) {
    return new ForgetModelFactory(provider);
  }
}
