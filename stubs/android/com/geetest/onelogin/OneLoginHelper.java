/*
 * Stand-in for the Geetest OneLogin SDK (com.geetest.onelogin), not served by any registry: a plain
 * stand-in over the first commit's carrier engine (JiyanVerifier). requestToken pre-verifies the
 * SIM's number with the engine and opens the auth page (AuthPageActivity) with the masked number;
 * its login button verifies and answers status 200 with process_id (the engine's server token),
 * token (the operator's access code) and authcode (the operator). An engine error answers status
 * 500 with its code; back answers -20301, the switch link -20302.
 */
package com.geetest.onelogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.operator.internal.jiyan.vm.AppContext;
import com.geetest.onelogin.operator.internal.jiyan.vm.JiyanVerifier;
import com.geetest.onelogin.operator.internal.jiyan.vm.ResultCallback;
import com.geetest.onelogin.operator.internal.jiyan.vm.SdkException;
import com.geetest.onelogin.operator.internal.jiyan.vm.TokenResult;
import com.geetest.onelogin.operator.internal.jiyan.vm.VerifyResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class OneLoginHelper {

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    final Map<String, AuthRegisterViewConfig> registerViewConfigs = new LinkedHashMap<>();
    private Context context;
    private JiyanVerifier verifier;
    OneLoginThemeConfig themeConfig;
    AbstractOneLoginListener listener;
    TokenResult tokenResult;
    Activity authActivity;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper setLogEnable(boolean logEnable) {
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        this.context = context.getApplicationContext();
        AppContext.init(context, appId, null);
        return this;
    }

    /**
     * The number is pre-verified when requestToken asks for it.
     */
    public void register(String appId, int timeout) {
    }

    public void addOneLoginRegisterViewConfig(String key, AuthRegisterViewConfig config) {
        registerViewConfigs.put(key, config);
    }

    public void requestToken(OneLoginThemeConfig themeConfig, AbstractOneLoginListener listener) {
        this.themeConfig = themeConfig;
        this.listener = listener;
        new Thread(() -> verifier().preVerify(new ResultCallback<TokenResult>() {
            @Override
            public void onSuccess(TokenResult result) {
                tokenResult = result;
                context.startActivity(new Intent(context, AuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            @Override
            public void onError(SdkException error) {
                fail(String.valueOf(error.getCode()), error.getMessage());
            }
        }), "OneLoginPreVerify").start();
    }

    /**
     * The auth page's login: the engine's verify, then the answer; an error also closes the page.
     */
    void verify() {
        new Thread(() -> verifier().verify(new ResultCallback<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult result) {
                answer(200, "process_id", result.getToken(), "token", result.getCode(), "authcode", result.getOperator());
            }

            @Override
            public void onError(SdkException error) {
                fail(String.valueOf(error.getCode()), error.getMessage());
                dismissAuthActivity();
            }
        }), "OneLoginVerify").start();
    }

    void fail(String errorCode, String msg) {
        answer(500, "errorCode", errorCode, "msg", msg);
    }

    private void answer(int status, String... pairs) {
        JSONObject response = new JSONObject();
        try {
            response.put("status", status);
            for (int i = 0; i < pairs.length; i += 2) {
                response.put(pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(response);
    }

    private synchronized JiyanVerifier verifier() {
        if (verifier == null) {
            verifier = new JiyanVerifier();
        }
        return verifier;
    }

    public void dismissAuthActivity() {
        if (authActivity != null) {
            authActivity.finish();
            authActivity = null;
        }
    }
}
