package com.cytelor.life.login.mvp.model;

import com.calvatra.arms.integration.j;

/**
 * Every get() builds a new BindModel from provider.get(). No instance is cached.
 */
public final class BindModelFactory implements c.c.b_2<BindModel> {
  private final d.a.a_2<j> provider;

  public BindModelFactory(d.a.a_2<j> provider) {
    this.provider = provider;
  }

  @Override
  public BindModel get() {
    return provideInstance(provider);
  }

  public static BindModel provideInstance(d.a.a_2<j> provider) {
    return new BindModel(provider.get());
  }

  public static BindModelFactory create(d.a.a_2<j> provider) {
    return new BindModelFactory(provider);
  }
}
