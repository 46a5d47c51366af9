/*
 * Lists the fine and coarse location permissions to request before LocationClient starts.
 */
package com.cytelor.amap.lbs;

import android.Manifest;
import android.app.Activity;

/**
 * The runtime permissions location needs.
 */
public class LocationPermissionUtil {

    /**
     * Builds a new array on each call, so a caller may change it.
     */
    public static String[] getPermissions(Activity activity) {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
