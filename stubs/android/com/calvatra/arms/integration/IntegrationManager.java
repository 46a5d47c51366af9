/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.integration;

import android.app.Application;

/**
 * Keeps the app-wide settings given at start: the channel and the preferences file name.
 */
public final class IntegrationManager {

    private static final IntegrationManager INSTANCE = new IntegrationManager();

    private Application mApplication;
    private String mChannel;
    private String mPreferencesName;

    private IntegrationManager() {
    }

    public static IntegrationManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param preferencesFile the SharedPreferences file, e.g. "app_prefs.xml" (the ".xml" is the
     *                        file's extension, not part of the preferences name)
     */
    public void init(Application application, String channel, String preferencesFile) {
        this.mApplication = application;
        this.mChannel = channel;
        this.mPreferencesName = preferencesFile.endsWith(".xml")
                ? preferencesFile.substring(0, preferencesFile.length() - 4) : preferencesFile;
    }

    public Application getApplication() {
        return mApplication;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getPreferencesName() {
        return mPreferencesName;
    }
}
