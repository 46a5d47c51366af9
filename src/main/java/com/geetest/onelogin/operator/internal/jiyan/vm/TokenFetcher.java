/*
 * Requests a token from the server through TokenRequest on every call, wrapping the listener in
 * TokenResultCallback so the token is cached before the listener receives it.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

public final class TokenFetcher {
    public final void fetchToken(boolean isFromDisk, ResultListener<String> resultListener) {
        SecLogger.getInstance().log("[SecPure] ==>%s", "getToken force: " + true);
        SecLogger.getInstance().log("[SecPure] ==>%s", "getToken Obtain token from server");
        new TokenRequest().requestToken(new TokenResultCallback(this, resultListener));
    }
}
