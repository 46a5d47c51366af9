package com.cytelor.life.login.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.e.e_2;

/***
 * description: APP生命周期管理类
 */
public class AppLifecycle implements e_2 {

    /**
     * All three callbacks are empty, so registering this class adds no startup behavior.
     */
    @Override
    public void a(@NonNull Context base) {

    }

    @Override
    public void c(@NonNull Application app) {

    }

    @Override
    public void d(@NonNull Application app) {

    }

}
