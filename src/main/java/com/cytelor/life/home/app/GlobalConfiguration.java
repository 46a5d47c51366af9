/*
 * Plugs this module into the arms framework as a ConfigModule. Of its four hooks, only
 * injectAppLifecycle does any work: it adds one AppLifecycle to the list the framework passes in.
 * The options, activity and fragment hooks are left empty.
 */
package com.cytelor.life.home.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.base.delegate.AppLifecycles;
import com.calvatra.arms.integration.ConfigModule;

import java.util.List;

/**
 * arms 配置文件
 */
public final class GlobalConfiguration implements ConfigModule {

  @Override
  public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
  }

  @Override
  public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
  }

  @Override
  public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
  }

  /**
   * Each call adds a new AppLifecycle instance, and its hooks are empty, so this registration does
   * not change startup behaviour.
   */
  @Override
  public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
    //向 Application 的生命周期添加回调
    lifecycles.add(new AppLifecycle());

  }

}
