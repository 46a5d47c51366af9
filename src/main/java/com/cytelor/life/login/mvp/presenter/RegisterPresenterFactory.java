package com.cytelor.life.login.mvp.presenter;

import c.c.b_2;

import com.cytelor.life.login.contract.login.RegisterModelContract;
import com.cytelor.life.login.contract.login.RegisterView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RegisterPresenter with the model and view passed to its constructor, then injects
 * errorHandler. The presenter's instance initializer resolves its services during construction,
 * before the handler is set here.
 */
public final class RegisterPresenterFactory implements b_2<RegisterPresenter> {
  private final a_2<RegisterModelContract> modelProvider;

  private final a_2<RegisterView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public RegisterPresenterFactory(
      a_2<RegisterModelContract> modelProvider,
      a_2<RegisterView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RegisterPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static RegisterPresenterFactory create(
      a_2<RegisterModelContract> modelProvider,
      a_2<RegisterView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new RegisterPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Reads each provider and builds a new presenter on every call.
   */
  public static RegisterPresenter provideInstance(
      a_2<RegisterModelContract> modelProvider,
      a_2<RegisterView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    RegisterPresenter instance =
        new RegisterPresenter(modelProvider.get(), viewProvider.get());
    RegisterPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
