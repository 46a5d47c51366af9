package com.cytelor.life.login.mvp.presenter;

import c.c.b_2;

import com.cytelor.life.login.contract.login.BindModelContract;
import com.cytelor.life.login.contract.login.BindView2;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds BindPresenter with the model and view passed to its constructor, then sets errorHandler
 * through the members injector. The handler is therefore still unset while the constructor runs.
 */
public final class BindPresenterFactory implements b_2<BindPresenter> {
  private final a_2<BindModelContract> modelProvider;

  private final a_2<BindView2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public BindPresenterFactory(
      a_2<BindModelContract> modelProvider,
      a_2<BindView2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BindPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static BindPresenterFactory create(
      a_2<BindModelContract> modelProvider,
      a_2<BindView2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new BindPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Reads each provider and builds a new presenter on every call.
   */
  public static BindPresenter provideInstance(
      a_2<BindModelContract> modelProvider,
      a_2<BindView2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    BindPresenter instance = new BindPresenter(modelProvider.get(), viewProvider.get());
    BindPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
