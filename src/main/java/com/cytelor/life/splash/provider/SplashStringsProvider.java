/*
 * Factory for the permission string array. Its single shared instance delegates get() through
 * provideInstance() and provideStrings() to SplashModule.providePermissions(), rejecting null.
 */
package com.cytelor.life.splash.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashStringsProvider implements Factory<String[]> {
  private static final SplashStringsProvider INSTANCE = new SplashStringsProvider();

  @Override
  public String[] get() {
    return provideInstance();
  }

  public static SplashStringsProvider create() {
    return INSTANCE;
  }

  public static String[] provideInstance() {
    return provideStrings();
  }

  public static String[] provideStrings() {
    // A null result throws NullPointerException with this message; each call asks SplashModule
    // again.
    return Preconditions.checkNotNull(SplashModule.providePermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
