/*
 * Stand-in for the Geetest OneLogin SDK (com.geetest.onelogin), not served by any registry, and the
 * carrier SDKs behind it: a plain stand-in. There is no carrier to ask for the number, so
 * requestToken opens no auth page and answers at once with a failure (status 500, errorCode "-1").
 */
package com.geetest.onelogin;

import android.content.Context;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class OneLoginHelper {

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Map<String, AuthRegisterViewConfig> registerViewConfigs = new LinkedHashMap<>();
    private Context context;
    private String appId;
    private boolean logEnable;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        return this;
    }

    /**
     * The SDK would fetch the number in advance here; there is no carrier to ask.
     */
    public void register(String appId, int timeout) {
    }

    public void addOneLoginRegisterViewConfig(String key, AuthRegisterViewConfig config) {
        registerViewConfigs.put(key, config);
    }

    public void requestToken(OneLoginThemeConfig themeConfig, AbstractOneLoginListener listener) {
        JSONObject response = new JSONObject();
        try {
            response.put("status", 500);
            response.put("errorCode", "-1");
            response.put("msg", "one-click login is not available: no carrier SDK");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(response);
    }

    /**
     * No auth page is ever opened, so there is nothing to close.
     */
    public void dismissAuthActivity() {
    }
}
