/*
 * Produces PwdPresenter objects for Dagger. The factory keeps three providers, and each get() call
 * pulls a model, a view and an RxErrorHandler from them. The model and view are passed to the
 * PwdPresenter constructor, and then PwdPresenterMembersInjector sets the handler. The static
 * create() and provideInstance() methods perform the same wiring without a factory object.
 */
package com.cytelor.life.login.mvp.presenter;

import dagger.internal.Factory;

import com.cytelor.life.login.contract.login.PwdModelContract;
import com.cytelor.life.login.contract.login.PwdView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PwdPresenterFactory implements Factory<PwdPresenter> {
  /**
   * Providers are resolved on each get(), not when the factory is built.
   */
  private final Provider<PwdModelContract> modelProvider;

  private final Provider<PwdView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PwdPresenterFactory(
      Provider<PwdModelContract> modelProvider,
      Provider<PwdView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PwdPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static PwdPresenterFactory create(
      Provider<PwdModelContract> modelProvider,
      Provider<PwdView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static PwdPresenter provideInstance(
      Provider<PwdModelContract> modelProvider,
      Provider<PwdView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The handler is set after construction, so the errorHandler field is null inside the
    // PwdPresenter constructor.
    PwdPresenter instance = new PwdPresenter(modelProvider.get(), viewProvider.get());
    PwdPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
