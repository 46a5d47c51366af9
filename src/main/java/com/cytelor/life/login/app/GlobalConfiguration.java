package com.cytelor.life.login.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.a.b.n;
import com.calvatra.arms.base.e.e_2;
import com.calvatra.arms.integration.g;

import java.util.List;

/**
 * description: 全局配置类
 */
public final class GlobalConfiguration implements g {

    /**
     * Only c adds anything; a, b and d leave the lists they receive unchanged.
     */
    @Override
    public void a(Context context, n.b_2 builder) {

    }

    @Override
    public void b(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {

    }

    @Override
    public void c(Context context, List<e_2> list) {
       // Each call appends a new AppLifecycle, so calling c twice registers two instances.
       list.add(new AppLifecycle());
    }

    @Override
    public void d(Context context, List<Application.ActivityLifecycleCallbacks> list) {
    }

}
