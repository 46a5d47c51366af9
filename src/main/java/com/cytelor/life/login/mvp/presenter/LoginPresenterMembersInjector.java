/*
 * Puts the given handler into a LoginPresenter's errorHandler field, which must be visible from
 * this package.
 */
package com.cytelor.life.login.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterMembersInjector {
  public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
