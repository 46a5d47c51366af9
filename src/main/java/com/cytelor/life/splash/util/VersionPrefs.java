/*
 * Reads and writes a stored version name in preferences under the key version_name, using the
 * application context; reading returns "0" before any value is saved.
 */
package com.cytelor.life.splash.util;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.PreferenceHelper;

public class VersionPrefs {
    public static String getVersionName() {
        return PreferenceHelper.getString(BaseApplication.getContext(), "version_name", "0");
    }

    public static void setVersionName(String versionName) {
        PreferenceHelper.putString(BaseApplication.getContext(), "version_name", versionName);
    }
}
