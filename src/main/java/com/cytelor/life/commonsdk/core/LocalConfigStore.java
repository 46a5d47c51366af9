/*
 * Saves the splash configuration and the home icon URL list as fastjson strings in preferences
 * under "appLoadingUrl" and "homeIcons", and reads them back with fallbacks. Icons fall back to an
 * empty list, and the splash config falls back to the bundled tab_config.json asset.
 */
package com.cytelor.life.commonsdk.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calvatra.arms.base.BaseApplication;
import com.cytelor.life.commonsdk.model.launch.SplashBean;

import java.util.ArrayList;
import java.util.List;

public class LocalConfigStore {
    public static void saveSplashConfig(SplashBean data) {
        com.calvatra.arms.utils.PreferenceHelper.putString(BaseApplication.getContext(), "appLoadingUrl", JSON.toJSONString(data));
    }

    public static void saveHomeIcons(List<String> urls) {
        // A null list is stored as "[]", so later reads return an empty list.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        com.calvatra.arms.utils.PreferenceHelper.putString(BaseApplication.getContext(), "homeIcons", JSON.toJSONString(urls));
    }

    public static List<String> getHomeIcons() {
        List<String> icons = new ArrayList<>();
        String json = com.calvatra.arms.utils.PreferenceHelper.getString(BaseApplication.getContext(), "homeIcons", null);
        if (!TextUtils.isEmpty(json)) {
            try {
                // Stored text that cannot be parsed is printed and the method returns an empty
                // list.
                icons.addAll(JSON.parseObject(json, new TypeReference<List<String>>() {
                }));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return icons;
    }

    public static SplashBean getSplashConfig() {
        String json = com.calvatra.arms.utils.PreferenceHelper.getString(BaseApplication.getContext(), "appLoadingUrl", null);
        // With nothing saved yet, the bundled tab_config.json asset is parsed instead; parse
        // errors are not caught here.
        if (TextUtils.isEmpty(json)) {
            json = com.blankj.utilcode.util.ResourceUtils.readAssets2String("tab_config.json");
        }
        return JSON.parseObject(json, SplashBean.class);
    }
}
