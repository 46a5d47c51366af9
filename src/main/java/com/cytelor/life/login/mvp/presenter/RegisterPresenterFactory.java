/*
 * Builds RegisterPresenter objects for Dagger. The factory stores three providers, and each get()
 * takes a model, a view and an RxErrorHandler from them. The presenter is constructed from the
 * model and view, which also runs its initializer that fetches the user-info and app-config
 * services. The handler is then set through RegisterPresenterMembersInjector. The static create()
 * and provideInstance() methods offer the same construction without a factory instance.
 */
package com.cytelor.life.login.mvp.presenter;

import dagger.internal.Factory;

import com.cytelor.life.login.contract.login.RegisterModelContract;
import com.cytelor.life.login.contract.login.RegisterView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  /**
   * Providers are asked again on every get(), so each presenter receives whatever the providers
   * return at that moment.
   */
  private final Provider<RegisterModelContract> modelProvider;

  private final Provider<RegisterView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RegisterPresenterFactory(
      Provider<RegisterModelContract> modelProvider,
      Provider<RegisterView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RegisterPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static RegisterPresenterFactory create(
      Provider<RegisterModelContract> modelProvider,
      Provider<RegisterView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RegisterPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static RegisterPresenter provideInstance(
      Provider<RegisterModelContract> modelProvider,
      Provider<RegisterView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    RegisterPresenter instance =
        new RegisterPresenter(modelProvider.get(), viewProvider.get());
    // Injected after construction, so the presenter's initializer and constructor run while
    // errorHandler is still null.
    RegisterPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
