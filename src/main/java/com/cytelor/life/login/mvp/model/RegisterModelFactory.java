package com.cytelor.life.login.mvp.model;

import com.calvatra.arms.integration.j;

/**
 * Every get() builds a new RegisterModel from provider.get(). No instance is cached.
 */
public final class RegisterModelFactory implements c.c.b_2<RegisterModel> {
  private final d.a.a_2<j> provider;

  public RegisterModelFactory(d.a.a_2<j> provider) {
    this.provider = provider;
  }

  @Override
  public RegisterModel get() {
    return provideInstance(provider);
  }

  public static RegisterModel provideInstance(d.a.a_2<j> provider) {
    return new RegisterModel(provider.get());
  }

  public static RegisterModelFactory create(d.a.a_2<j> provider) {
    return new RegisterModelFactory(provider);
  }
}
