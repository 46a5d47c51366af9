/*
 * Gives the framework this module's configuration. Of the four hooks, only injectAppLifecycle adds
 * anything, registering AppLifecycleImpl. The global options and the fragment and activity
 * callbacks are left as the framework provides them.
 */
package com.cytelor.life.main.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.base.delegate.AppLifecycles;
import com.calvatra.arms.integration.ConfigModule;

import java.util.List;

/**
 * 实现 {@link ConfigModule} 即可给框架配置一些自定义行为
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
        // Appending to the list, rather than replacing it, keeps lifecycles that other modules
        // have already added.
        list.add(new AppLifecycleImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
    }
}
