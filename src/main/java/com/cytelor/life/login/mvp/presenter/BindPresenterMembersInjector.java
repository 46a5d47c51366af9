package com.cytelor.life.login.mvp.presenter;

import c.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindPresenterMembersInjector implements b_2<BindPresenter> {
  /**
   * Assigns the package-private field directly, so it must run after construction.
   */
  public static void injectErrorHandler(BindPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
