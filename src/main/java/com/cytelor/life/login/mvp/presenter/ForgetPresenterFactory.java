/*
 * Constructs ForgetPresenter objects for Dagger from three stored providers: a model contract, a
 * view and an RxErrorHandler. Every get() resolves all three, builds the presenter from the model
 * and view, and then gives it the handler through ForgetPresenterMembersInjector. The static
 * create() and provideInstance() methods let callers make a factory, or a single presenter, from
 * the same providers.
 */
package com.cytelor.life.login.mvp.presenter;

import dagger.internal.Factory;

import com.cytelor.life.login.contract.login.ForgetModelContract;
import com.cytelor.life.login.contract.login.ForgetView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPresenterFactory implements Factory<ForgetPresenter> {
  /**
   * Held as providers rather than values, so each presenter built here asks for its dependencies
   * anew.
   */
  private final Provider<ForgetModelContract> modelProvider;

  private final Provider<ForgetView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ForgetPresenterFactory(
      Provider<ForgetModelContract> modelProvider,
      Provider<ForgetView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ForgetPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static ForgetPresenterFactory create(
      Provider<ForgetModelContract> modelProvider,
      Provider<ForgetView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ForgetPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static ForgetPresenter provideInstance(
      Provider<ForgetModelContract> modelProvider,
      Provider<ForgetView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The constructor receives only model and view; the error handler arrives afterwards, so it is
    // unset during construction.
    ForgetPresenter instance = new ForgetPresenter(modelProvider.get(), viewProvider.get());
    ForgetPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
