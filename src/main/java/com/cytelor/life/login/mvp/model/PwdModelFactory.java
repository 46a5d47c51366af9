package com.cytelor.life.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

/**
 * Dagger factory for PwdModel; every get call goes through provideInstance and returns a new
 * PwdModel over the provider's current RepositoryManager.
 */
public final class PwdModelFactory implements dagger.internal.Factory<PwdModel> {
  private final javax.inject.Provider<RepositoryManager> provider;

  public PwdModelFactory(javax.inject.Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public PwdModel get() {
    return provideInstance(provider);
  }

  public static PwdModel provideInstance(javax.inject.Provider<RepositoryManager> provider) {
    return new PwdModel(provider.get());
  }

  /**
   * Static entry point; it only wraps the provider.
   */
  public static PwdModelFactory create(javax.inject.Provider<RepositoryManager> provider) {
    return new PwdModelFactory(provider);
  }
}
