package com.cytelor.life.commonsdk.utils;

import android.os.Build;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.PreferenceHelper;
import com.blankj.utilcode.util.Utils;

/**
 * Device description sent with every request (header, cookie and page storage "device"), and the
 * flag → page table read from assets/router_table.json.
 */
public class DeviceUtils {

    private static String deviceInfo;
    private static JSONObject routerTable;

    /**
     * Builds the device description once, at start-up.
     */
    public static void init() {
        JSONObject json = new JSONObject(true);
        json.put("platform", "android");
        json.put("brand", Build.BRAND);
        json.put("model", Build.MODEL);
        json.put("osVersion", Build.VERSION.RELEASE);
        json.put("appVersion", "3.0.0");
        json.put("deviceId", Settings.Secure.getString(Utils.getApp().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        deviceInfo = json.toJSONString();
    }

    /**
     * The device description as JSON text, or null before {@link #init()}.
     */
    public static String getDeviceInfo() {
        return deviceInfo;
    }

    public static void setRouterTable(String json) {
        routerTable = JSON.parseObject(json);
    }

    /**
     * The route table, or null before it is set.
     */
    public static JSONObject getRouterTable() {
        return routerTable;
    }

    /**
     * Whether the launch config turns WeChat login on.
     */
    public static void saveOpenWxLogin(boolean openWxLogin) {
        PreferenceHelper.putBoolean(BaseApplication.getContext(), "openWxLogin", openWxLogin);
    }

    /**
     * The privacy policy page of the launch config.
     */
    public static void savePrivacyUrl(String privacyUrl) {
        PreferenceHelper.putString(BaseApplication.getContext(), "privacyUrl", privacyUrl);
    }

    /**
     * The privacy policy page that savePrivacyUrl kept, shown as the one-click login's agreement.
     */
    public static String getAgreementUrl() {
        return PreferenceHelper.getString(BaseApplication.getContext(), "privacyUrl", "");
    }

    /**
     * Whether the login screen offers WeChat login: the launch config's flag.
     */
    public static boolean isWxLoginAvailable() {
        return PreferenceHelper.getBoolean(BaseApplication.getContext(), "openWxLogin", false);
    }
}
