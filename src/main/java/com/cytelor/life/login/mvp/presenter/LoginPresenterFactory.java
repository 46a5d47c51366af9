/*
 * Creates LoginPresenter objects for Dagger. Three providers are stored at construction, and each
 * get() call reads a model, a view and an RxErrorHandler from them. The presenter is built from
 * the model and view, then LoginPresenterMembersInjector stores the handler on it. The static
 * create() and provideInstance() methods expose the same steps without needing a factory first.
 */
package com.cytelor.life.login.mvp.presenter;

import dagger.internal.Factory;

import com.cytelor.life.login.contract.login.LoginModelContract;
import com.cytelor.life.login.contract.login.LoginView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * Stored as providers, so each get() call resolves the model, view and handler again instead of
   * reusing earlier ones.
   */
  private final Provider<LoginModelContract> modelProvider;

  private final Provider<LoginView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LoginPresenterFactory(
      Provider<LoginModelContract> modelProvider,
      Provider<LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static LoginPresenterFactory create(
      Provider<LoginModelContract> modelProvider,
      Provider<LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<LoginModelContract> modelProvider,
      Provider<LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is injected after the constructor returns, so the LoginPresenter
    // constructor cannot rely on it.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), viewProvider.get());
    LoginPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
