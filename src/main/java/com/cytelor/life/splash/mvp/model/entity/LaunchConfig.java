/*
 * Holds a SplashBean as its data, and the getter returns it as stored, so the result can be null.
 */
package com.cytelor.life.splash.mvp.model.entity;

import com.cytelor.life.commonsdk.model.launch.SplashBean;

public class LaunchConfig {

    private SplashBean data;

    public SplashBean getData() {
        return data;
    }

    public void setData(SplashBean data) {
        this.data = data;
    }
}
