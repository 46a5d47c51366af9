package com.cytelor.life.login.mvp.presenter;

import c.c.b_2;

import com.cytelor.life.login.contract.login.LoginModelContract;
import com.cytelor.life.login.contract.login.LoginView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds LoginPresenter with the model and view passed to its constructor, then sets errorHandler
 * through the members injector. The handler is therefore still unset while the constructor runs.
 */
public final class LoginPresenterFactory implements b_2<LoginPresenter> {
  private final a_2<LoginModelContract> modelProvider;

  private final a_2<LoginView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public LoginPresenterFactory(
      a_2<LoginModelContract> modelProvider,
      a_2<LoginView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static LoginPresenterFactory create(
      a_2<LoginModelContract> modelProvider,
      a_2<LoginView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Reads each provider and builds a new presenter on every call.
   */
  public static LoginPresenter provideInstance(
      a_2<LoginModelContract> modelProvider,
      a_2<LoginView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), viewProvider.get());
    LoginPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
