/*
 * Sets the RxErrorHandler on an existing SplashPresenter, either from its provider through
 * injectMembers or directly through the static injectErrorHandler that SplashPresenterFactory
 * uses.
 */
package com.cytelor.life.splash.mvp.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SplashPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Writes the package-visible field directly, which only works because this class shares
   * SplashPresenter's package.
   */
  public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
