/*
 * Offers two routes to the same field: injectMembers pulls the handler from its provider, while
 * the static injectErrorHandler takes a ready value, as MinePresenterFactory does.
 */
package com.cytelor.life.mine.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns MinePresenter.errorHandler after construction (the field is package-private).
 */
public final class MinePresenterMembersInjector implements MembersInjector<MinePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MinePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    // The provider is read on every call rather than once at construction.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(MinePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
