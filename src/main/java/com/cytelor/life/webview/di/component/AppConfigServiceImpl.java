/*
 * Picks the API configuration for the current build environment from assets/config.json and caches
 * it as JSON in preferences. init must be called first, because every other method uses the stored
 * context. getApiConfig returns the cached JSON when present; otherwise it resolves a config and
 * caches it. initConfig always re-resolves and overwrites the cache. resolveApiConfig also records
 * the chosen environment name, which getEnvTag returns.
 */
package com.cytelor.life.webview.di.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.commonservice.appconfig.bean.AppConfig;
import com.cytelor.life.commonservice.appconfig.service.AppConfigService;

@Route(name = "App全局配置信息", path = "/debug/service/AppConfigService")
public class AppConfigServiceImpl implements AppConfigService {

    private Context context;

    private ApiConfig resolveApiConfig() {
        // Default kept if the package lookup throws NameNotFoundException.
        String env = "PRD";
        String json = ResourceUtils.readAssets2String("config.json");
        AppConfig config = JSON.parseObject(json, AppConfig.class);
        try {
            ApplicationInfo ai = this.context.getPackageManager().getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null) env = ai.metaData.getString("ENV_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Any other value, including a missing ENV_NAME, falls back to PRD. For example, ENV_NAME
        // "QA" resolves to PRD.
        if (!TextUtils.equals(env, "DAT") && !TextUtils.equals(env, "STG") && !TextUtils.equals(env, "UAT")) env = "PRD";
        // The environment is saved before the config is chosen, so getEnvTag matches whichever
        // branch below returns.
        saveEnv(env);
        if (TextUtils.equals(env, "DAT")) return config.getDAT();
        if (TextUtils.equals(env, "STG")) return config.getSTG();
        if (TextUtils.equals(env, "UAT")) return config.getUAT();
        return config.getPRD();
    }

    public boolean saveEnv(String env) {
        return PreferenceHelper.putString(this.context, "SP_KEY_APP_ENV", env);
    }

    public boolean saveCurrentConfig(String json) {
        return PreferenceHelper.putString(this.context, "SP_KEY_CURRENT_CONFIG", json);
    }

    @Override
    public ApiConfig getApiConfig() {
        // A cached config wins, so a changed manifest value or asset is not picked up until
        // initConfig rewrites the cache.
        String value = PreferenceHelper.getString(this.context, "SP_KEY_CURRENT_CONFIG", null);
        if (TextUtils.isEmpty(value)) {
            ApiConfig config = resolveApiConfig();
            saveCurrentConfig(JSON.toJSONString(config));
            return config;
        } else {
            timber.log.Timber.tag("AppConfig").d("API 配置%s", value);
            return JSON.parseObject(value, ApiConfig.class);
        }
    }

    @Override
    public String getEnvTag() {
        // Returns PRD until resolveApiConfig has stored an environment.
        return PreferenceHelper.getString(this.context, "SP_KEY_APP_ENV", "PRD");
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void initConfig() {
        saveCurrentConfig(JSON.toJSONString(resolveApiConfig()));
    }

}
