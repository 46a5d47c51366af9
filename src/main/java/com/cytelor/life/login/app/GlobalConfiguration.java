/*
 * Supplies this module's configuration through the ConfigModule hooks. Only injectAppLifecycle
 * does anything: it appends one new AppLifecycle to the list it is given. applyOptions leaves the
 * builder untouched, and the fragment and activity hooks add no callbacks.
 */
package com.cytelor.life.login.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.base.delegate.AppLifecycles;
import com.calvatra.arms.integration.ConfigModule;

import java.util.List;

/**
 * description: 全局配置类
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
       // A new instance is added on each call, so calling this twice would register two lifecycle
       // objects.
       list.add(new AppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
    }

}
