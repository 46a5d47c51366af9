package com.cytelor.life.splash.util;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.PrefUtils;

public class VersionPrefs {
    public static String getVersionName() {
        // Returns "0" until a version name has been stored.
        return PrefUtils.getString(BaseApplication.getContext(), "version_name", "0");
    }

    public static void setVersionName(String versionName) {
        PrefUtils.putString(BaseApplication.getContext(), "version_name", versionName);
    }
}
