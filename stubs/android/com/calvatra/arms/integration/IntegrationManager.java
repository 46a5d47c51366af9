/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.integration;

import android.app.Application;

/**
 * Keeps the app-wide setting given at start that the framework reads: the preferences file name.
 */
public final class IntegrationManager {

    private static final IntegrationManager INSTANCE = new IntegrationManager();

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
        this.mPreferencesName = preferencesFile.endsWith(".xml")
                ? preferencesFile.substring(0, preferencesFile.length() - 4) : preferencesFile;
    }

    public String getPreferencesName() {
        return mPreferencesName;
    }
}
