/*
 * Builds FunctionsPresenter objects for Dagger. The three providers are fixed at construction, and
 * each get() takes one value from each of them and passes the values to the presenter's
 * constructor through newInstance. create only wraps the providers and does not call them.
 * newInstance builds a presenter straight from values the caller supplies, with no provider
 * involved.
 */
package com.cytelor.life.home.mvp.presenter;

import com.cytelor.life.home.contract.FunctionsView;
import com.cytelor.life.home.mvp.model.FunctionsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunctionsPresenter_Factory implements Factory<FunctionsPresenter> {
  private final Provider<FunctionsModel> modelProvider;

  private final Provider<FunctionsView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FunctionsPresenter_Factory(
      Provider<FunctionsModel> modelProvider,
      Provider<FunctionsView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FunctionsPresenter get() {
    // The providers are read in constructor-argument order (model, view, error handler), and
    // nothing is cached here, so each call gets whatever each provider returns at that moment.
    return newInstance(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get());
  }

  public static FunctionsPresenter_Factory create(
      Provider<FunctionsModel> modelProvider,
      Provider<FunctionsView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new FunctionsPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  public static FunctionsPresenter newInstance(FunctionsModel model, FunctionsView rootView,
      RxErrorHandler errorHandler) {
    return new FunctionsPresenter(model, rootView, errorHandler);
  }
}
