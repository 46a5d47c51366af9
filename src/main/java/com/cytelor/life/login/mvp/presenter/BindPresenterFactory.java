/*
 * Builds BindPresenter objects for Dagger. The factory stores three providers, and each get() call
 * asks them for a model, a view and an RxErrorHandler. The model and view go to the BindPresenter
 * constructor, and the handler is then set through BindPresenterMembersInjector. The static
 * create() and provideInstance() methods offer the same construction without an existing factory.
 */
package com.cytelor.life.login.mvp.presenter;

import dagger.internal.Factory;

import com.cytelor.life.login.contract.login.BindModelContract;
import com.cytelor.life.login.contract.login.BindView2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindPresenterFactory implements Factory<BindPresenter> {
  /**
   * Providers are kept unresolved, so every get() asks them again; whether that gives a fresh
   * object depends on each provider's scope.
   */
  private final Provider<BindModelContract> modelProvider;

  private final Provider<BindView2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public BindPresenterFactory(
      Provider<BindModelContract> modelProvider,
      Provider<BindView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BindPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static BindPresenterFactory create(
      Provider<BindModelContract> modelProvider,
      Provider<BindView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new BindPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static BindPresenter provideInstance(
      Provider<BindModelContract> modelProvider,
      Provider<BindView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The handler is assigned only after construction, so the errorHandler field is still null
    // while the BindPresenter constructor runs.
    BindPresenter instance = new BindPresenter(modelProvider.get(), viewProvider.get());
    BindPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
