/*
 * DaggerMineComponent passes it to DoubleCheck, so within one component get runs at most once;
 * called directly, get builds a fresh presenter every time.
 */
package com.cytelor.life.mine.mvp.presenter;

import com.cytelor.life.mine.contract.MineModelApi;
import com.cytelor.life.mine.contract.MineView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MinePresenter from its providers, then injects errorHandler, because the constructor
 * does not set that field.
 */
public final class MinePresenterFactory implements Factory<MinePresenter> {
  private final Provider<MineModelApi> modelProvider;

  private final Provider<MineView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MinePresenterFactory(Provider<MineModelApi> modelProvider,
      Provider<MineView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MinePresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static MinePresenterFactory create(Provider<MineModelApi> modelProvider,
      Provider<MineView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MinePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static MinePresenter newInstance(Provider<MineModelApi> modelProvider,
      Provider<MineView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The MinePresenter constructor already reads the ApiConfig from RouteManager, so that service
    // must be ready before this line runs; errorHandler is still null at this point.
    MinePresenter instance = new MinePresenter(modelProvider.get(), viewProvider.get());
    // Set before the presenter is returned, so requestMineData and requestMineConfig never see a
    // null handler unless onDestroy has cleared it.
    MinePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
