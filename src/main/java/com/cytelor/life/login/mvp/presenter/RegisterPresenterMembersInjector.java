/*
 * Sets RegisterPresenter's package-visible errorHandler field directly, replacing any handler it
 * held before.
 */
package com.cytelor.life.login.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterMembersInjector {
  public static void injectErrorHandler(RegisterPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
