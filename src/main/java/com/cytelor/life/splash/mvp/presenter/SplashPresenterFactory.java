/*
 * Dagger factory that builds a SplashPresenter from providers for the model, the view and the
 * RxErrorHandler. get delegates to the static provideInstance, which constructs the presenter and
 * then sets its error handler through SplashPresenterMembersInjector. Each get call asks every
 * provider again and returns a new presenter.
 */
package com.cytelor.life.splash.mvp.presenter;

import com.cytelor.life.splash.api.SplashApiService;
import com.cytelor.life.splash.api.SplashView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashApiService> modelProvider;
  private final Provider<SplashView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SplashPresenterFactory(Provider<SplashApiService> modelProvider,
      Provider<SplashView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SplashPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static SplashPresenterFactory create(Provider<SplashApiService> modelProvider,
      Provider<SplashView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SplashPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static SplashPresenter provideInstance(Provider<SplashApiService> modelProvider,
      Provider<SplashView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The constructor runs before any field is injected, so errorHandler is still null inside it.
    SplashPresenter instance = new SplashPresenter(modelProvider.get(), viewProvider.get());
    // Injection comes right after construction, so the handler is in place before any load method
    // can be called on the returned instance.
    SplashPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
