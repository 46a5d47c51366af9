package com.cytelor.life.login.mvp.model;

import com.calvatra.arms.integration.j;

/**
 * Every get() builds a new LoginModel from provider.get(). No instance is cached.
 */
public final class LoginModelFactory implements c.c.b_2<LoginModel> {
  private final d.a.a_2<j> provider;

  public LoginModelFactory(d.a.a_2<j> provider) {
    this.provider = provider;
  }

  @Override
  public LoginModel get() {
    return provideInstance(provider);
  }

  public static LoginModel provideInstance(d.a.a_2<j> provider) {
    return new LoginModel(provider.get());
  }

  public static LoginModelFactory create(d.a.a_2<j> provider) {
    return new LoginModelFactory(provider);
  }
}
