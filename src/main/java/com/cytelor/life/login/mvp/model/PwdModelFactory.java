package com.cytelor.life.login.mvp.model;

import com.calvatra.arms.integration.j;

/**
 * Every get() builds a new PwdModel from provider.get(). No instance is cached.
 */
public final class PwdModelFactory implements c.c.b_2<PwdModel> {
  private final d.a.a_2<j> provider;

  public PwdModelFactory(d.a.a_2<j> provider) {
    this.provider = provider;
  }

  @Override
  public PwdModel get() {
    return provideInstance(provider);
  }

  public static PwdModel provideInstance(d.a.a_2<j> provider) {
    return new PwdModel(provider.get());
  }

  public static PwdModelFactory create(d.a.a_2<j> provider) {
    return new PwdModelFactory(provider);
  }
}
