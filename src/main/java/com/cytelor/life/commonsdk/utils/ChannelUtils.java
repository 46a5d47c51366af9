/*
 * Reads the CHANNEL meta-data from the app's own manifest entry and returns it as text. A missing
 * bundle, a missing key or a failed package lookup yields an empty string.
 */
package com.cytelor.life.commonsdk.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * The distribution channel, read from the manifest meta-data "CHANNEL".
 */
public class ChannelUtils {

    public static String getChannel() {
        try {
            ApplicationInfo info = Utils.getApp().getPackageManager()
                    .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // String.valueOf also handles a value stored as a number, turning 1001 into
                // "1001".
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
