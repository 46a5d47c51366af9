/*
 * Picks a host path from the operator type, makes sure it ends in a slash and passes it to
 * AppContext.buildUrl.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.text.TextUtils;

public final class ApiHost {
    public static String getHost(int operatorType) {
        String str = "";
        // Types 1 and 3 share one path, and any other value gets the second one.
        if (operatorType == 1 || operatorType == 3) {
            str = "pass.login.example/cc";
        } else {
            str = "identify.login.example";
        }
        return AppContext.buildUrl(withTrailingSlash(str));
    }

    private static String withTrailingSlash(String url) {
        // An empty string is returned as is. For example, "identify.login.example" becomes
        // "identify.login.example/".
        return (TextUtils.isEmpty(url) || url.endsWith("/")) ? url : url + "/";
    }
}
