/*
 * Adds a Cookie header to each outgoing request. The header is built from fixed and session values
 * plus the cookie string that CookieSaveInterceptor last stored under the http_cookie preference.
 * The token comes from the route manager's user-info service and is left out when it is empty, and
 * test mode adds an extra flag. Any Cookie header already on the request is replaced, not merged.
 */
package com.cytelor.life.commonsdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.life.commonsdk.route.RouteManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieRequestInterceptor implements Interceptor {

    private Context context;

    public CookieRequestInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Map<String, String> params = new HashMap<>();
        params.put("version", String.valueOf(30000));
        String token = RouteManager.getInstance().getUserInfoService().getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        if (RouteManager.getInstance().getEnvironmentService().isTestMode()) {
            params.put("isPjaxTest", "1");
        }

        // A HashMap has no fixed order, so the name=value pairs can appear in any order, and each
        // pair ends with ';'.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.append(String.format("%s=%s;", param.getKey(), param.getValue()));
        }

        String cookieStr = builder.toString();
        if (!TextUtils.isEmpty(cookieStr)) {
            String cookies = PreferenceHelper.getString(context, "http_cookie", "");
            if (!TextUtils.isEmpty(cookies)) {
                // Example: a stored "a=1; b=2" and a built "version=30000;" join into "a=1;
                // b=2;version=30000;", and the trim below leaves "a=1; b=2;version=30000".
                cookieStr = cookies + ";" + cookieStr;
            }
            // drop the trailing ';'
            cookies = cookieStr.substring(0, cookieStr.length() - 1);
            request = request.newBuilder().header("Cookie", cookies).build();
        }

        return chain.proceed(request);
    }
}
