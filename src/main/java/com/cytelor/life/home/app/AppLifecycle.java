/*
 * Empty Application lifecycle hooks that GlobalConfiguration adds to the arms framework.
 * attachBaseContext, onCreate and onTerminate have empty bodies, so registering them runs no code.
 */
package com.cytelor.life.home.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.delegate.AppLifecycles;

/**
 * Application 生命周期管理
 */

public class AppLifecycle implements AppLifecycles {

  @Override
  public void attachBaseContext(@NonNull Context base) {

  }

  @Override
  public void onCreate(@NonNull Application application) {

  }

  @Override
  public void onTerminate(@NonNull Application application) {

  }

}
