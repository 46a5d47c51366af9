/*
 * Keeps the selected server environment and a test-mode flag in shared preferences, exposed as a
 * routable EnvironmentService. init() must come first, since every other method reads or writes
 * through the stored context. The environment is stored as fastjson text under one key, and
 * isEnvironmentValid() compares a URL with the three addresses of the stored environment.
 */
package com.cytelor.life.splash.environment;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.life.commonservice.appparameter.bean.Environment;
import com.cytelor.life.commonservice.appparameter.service.EnvironmentService;

@Route(name = "环境切换信息", path = "/splash/service/EnvironmentService")
public class EnvironmentServiceImpl implements EnvironmentService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public Environment getEnvironment() {
        // When nothing is stored, the literal default goes to the parser. An empty string returns
        // null, and any parse exception is caught and also returns null, so callers must handle
        // null.
        String json = PreferenceHelper.getString(context, "environment", "PRD");
        try {
            if (TextUtils.isEmpty(json)) return null;
            return JSON.parseObject(json, Environment.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setTestMode(boolean isTestMode) {
        PreferenceHelper.putBoolean(context, "environment_pre", isTestMode);
    }

    @Override
    public void setEnvironment(Environment environment) {
        PreferenceHelper.putString(context, "environment", JSON.toJSONString(environment));
    }


    @Override
    public boolean isEnvironmentValid(String url) {
        Environment environment = getEnvironment();
        if (environment == null) return false;
        // Matching is exact string equality, checked against show, prd and pre in that order, and
        // the first match returns true.
        if (url.equals(environment.getShow())) return true;
        if (url.equals(environment.getPrd())) return true;
        if (url.equals(environment.getPre())) return true;
        return false;
    }

    @Override
    public boolean isTestMode() {
        return PreferenceHelper.getBoolean(context, "environment_pre", false);
    }
}
