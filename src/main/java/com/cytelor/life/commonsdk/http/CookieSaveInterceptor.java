/*
 * Copies the Set-Cookie headers of each response into the http_cookie preference, which
 * CookieRequestInterceptor reads back into the Cookie header of later requests. Only the latest
 * response that carries Set-Cookie counts, since its values overwrite what was stored.
 */
package com.cytelor.life.commonsdk.http;

import android.content.Context;

import com.calvatra.arms.utils.PreferenceHelper;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieSaveInterceptor implements Interceptor {

    private Context context;

    public CookieSaveInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent first because the headers to save exist only on the response, and
        // the response is passed back unchanged.
        Response response = chain.proceed(request);

        List<String> rawCookies = response.headers("Set-Cookie");
        StringBuilder checkCookies = new StringBuilder();
        // Responses without Set-Cookie leave the stored value untouched. Otherwise it is replaced,
        // with header values joined by "; ".
        if (rawCookies != null && rawCookies.size() > 0) {
            for (String cookie : rawCookies) {
                if (checkCookies.length() > 0) {
                    checkCookies.append("; ");
                }
                checkCookies.append(cookie);
            }
            PreferenceHelper.putString(context, "http_cookie", checkCookies.toString());
        }

        return response;
    }
}
