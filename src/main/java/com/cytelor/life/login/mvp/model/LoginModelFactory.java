package com.cytelor.life.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

/**
 * Dagger factory for LoginModel; get builds a new LoginModel through provideInstance each time,
 * using whatever RepositoryManager the provider returns then.
 */
public final class LoginModelFactory implements dagger.internal.Factory<LoginModel> {
  private final javax.inject.Provider<RepositoryManager> provider;

  public LoginModelFactory(javax.inject.Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public LoginModel get() {
    return provideInstance(provider);
  }

  public static LoginModel provideInstance(javax.inject.Provider<RepositoryManager> provider) {
    return new LoginModel(provider.get());
  }

  /**
   * Static entry point that stores the provider without calling it.
   */
  public static LoginModelFactory create(javax.inject.Provider<RepositoryManager> provider) {
    return new LoginModelFactory(provider);
  }
}
