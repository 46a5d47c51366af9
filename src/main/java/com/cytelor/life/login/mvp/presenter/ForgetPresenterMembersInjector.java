package com.cytelor.life.login.mvp.presenter;

import c.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPresenterMembersInjector implements b_2<ForgetPresenter> {
  /**
   * Assigns the package-private field directly, so it must run after construction.
   */
  public static void injectErrorHandler(ForgetPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
