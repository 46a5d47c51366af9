/*
 * Writes the login token and device details as cookies for a URL's host in the X5 cookie store, so
 * that requests to that host carry them. Returns false for an empty URL, a URL with no host, or
 * any exception from the cookie calls. Returns true once the cookies have been synced.
 */
package com.cytelor.life.commonsdk.webview.x5_core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.calvatra.arms.base.BaseApplication;
import com.cytelor.life.commonsdk.utils.DeviceUtils;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import logging.core.AppLogger;

public class CookiesUtil {
    /**
     * 设置cookie
     */

    public static boolean setCookies(String url) {
        AppLogger.debug("setCookie—> url=%s", url);

        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Context context = BaseApplication.getContext();
        // A string with no scheme, such as a bare path, parses with a null host, which the next
        // check rejects.
        String host = Uri.parse(url).getHost();
        AppLogger.debug("setCookie—> Host url=%s", host);
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String token = RouteManager.getInstance().getUserInfoService().getToken();
        try {
            // createInstance has to run before the CookieSyncManager.getInstance().sync() call
            // further down.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String cookieToken = "token=" + token;
            if (RouteManager.getInstance().getEnvironmentService().isTestMode()) {
                // Test mode adds one extra cookie, isPjaxTest=1, ahead of the token.
                cookieManager.setCookie(host, String.format("%s=%s", "isPjaxTest", "1"));
            }
            cookieManager.setCookie(host, cookieToken);
            cookieManager.setCookie(host, "version=30000");
            cookieManager.setCookie(host, "domain=" + host);
            cookieManager.setCookie(host, "path=" + "/");
            cookieManager.setCookie(host, "device=" + DeviceUtils.getDeviceInfo());
            // Flushes the cookies set above so they apply to later requests.
            CookieSyncManager.getInstance().sync();
            return true;
        } catch (Exception e) {
            AppLogger.error("X5 Cookie 设置错误！！！");
            return false;
        }
    }
}
