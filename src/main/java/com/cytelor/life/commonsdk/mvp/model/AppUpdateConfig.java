package com.cytelor.life.commonsdk.mvp.model;

import com.cytelor.life.commonsdk.model.launch.SplashBean;

/**
 * The app's launch configuration (propertyCode "appLoading"): splash, update and start-up
 * settings. The splash screen and the update check read the same answer.
 */
public class AppUpdateConfig {

    private SplashBean data;

    /**
     * May return null.
     */
    public SplashBean getData() {
        return data;
    }

    public void setData(SplashBean data) {
        this.data = data;
    }
}
