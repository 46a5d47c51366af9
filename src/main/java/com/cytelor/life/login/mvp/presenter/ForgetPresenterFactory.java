package com.cytelor.life.login.mvp.presenter;

import c.c.b_2;

import com.cytelor.life.login.contract.login.ForgetModelContract;
import com.cytelor.life.login.contract.login.ForgetView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ForgetPresenter with the model and view passed to its constructor, then sets errorHandler
 * through the members injector. The handler is therefore still unset while the constructor runs.
 */
public final class ForgetPresenterFactory implements b_2<ForgetPresenter> {
  private final a_2<ForgetModelContract> modelProvider;

  private final a_2<ForgetView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public ForgetPresenterFactory(
      a_2<ForgetModelContract> modelProvider,
      a_2<ForgetView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ForgetPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static ForgetPresenterFactory create(
      a_2<ForgetModelContract> modelProvider,
      a_2<ForgetView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new ForgetPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Reads each provider and builds a new presenter on every call.
   */
  public static ForgetPresenter provideInstance(
      a_2<ForgetModelContract> modelProvider,
      a_2<ForgetView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    ForgetPresenter instance = new ForgetPresenter(modelProvider.get(), viewProvider.get());
    ForgetPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
