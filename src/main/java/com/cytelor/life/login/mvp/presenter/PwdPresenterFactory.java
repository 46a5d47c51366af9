package com.cytelor.life.login.mvp.presenter;

import c.c.b_2;

import com.cytelor.life.login.contract.login.PwdModelContract;
import com.cytelor.life.login.contract.login.PwdView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PwdPresenter with the model and view passed to its constructor, then sets errorHandler
 * through the members injector. The handler is therefore still unset during construction.
 */
public final class PwdPresenterFactory implements b_2<PwdPresenter> {
  private final a_2<PwdModelContract> modelProvider;

  private final a_2<PwdView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public PwdPresenterFactory(
      a_2<PwdModelContract> modelProvider,
      a_2<PwdView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PwdPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static PwdPresenterFactory create(
      a_2<PwdModelContract> modelProvider,
      a_2<PwdView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new PwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Reads each provider and builds a new presenter on every call.
   */
  public static PwdPresenter provideInstance(
      a_2<PwdModelContract> modelProvider,
      a_2<PwdView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    PwdPresenter instance = new PwdPresenter(modelProvider.get(), viewProvider.get());
    PwdPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
