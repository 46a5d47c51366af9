package com.cytelor.life.login.mvp.model;

import com.calvatra.arms.integration.j;

/**
 * Every get() builds a new ForgetModel from provider.get(). No instance is cached.
 */
public final class ForgetModelFactory implements c.c.b_2<ForgetModel> {
  private final d.a.a_2<j> provider;

  public ForgetModelFactory(d.a.a_2<j> provider) {
    this.provider = provider;
  }

  @Override
  public ForgetModel get() {
    return provideInstance(provider);
  }

  public static ForgetModel provideInstance(d.a.a_2<j> provider) {
    return new ForgetModel(provider.get());
  }

  public static ForgetModelFactory create(d.a.a_2<j> provider) {
    return new ForgetModelFactory(provider);
  }
}
