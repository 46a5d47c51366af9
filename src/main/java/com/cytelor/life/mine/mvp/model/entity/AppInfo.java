package com.cytelor.life.mine.mvp.model.entity;

import android.graphics.drawable.Drawable;

/**
 * An installed app that can open this app's store page: its package, label and icon.
 */
public class AppInfo {
    private final String packageName;
    private final String appName;
    private final Drawable appIcon;

    public AppInfo(String packageName, String appName, Drawable appIcon) {
        this.packageName = packageName;
        this.appName = appName;
        this.appIcon = appIcon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
