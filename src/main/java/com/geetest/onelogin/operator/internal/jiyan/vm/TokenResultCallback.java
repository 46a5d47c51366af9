/*
 * Sits between TokenRequest and the listener given to TokenFetcher.fetchToken. Errors pass through
 * unchanged, and a successful token is stored with ConfigCache.setKeyToken before the listener
 * sees it.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class TokenResultCallback implements ResultListener {
    final ResultListener listener;
    final TokenFetcher fetcher;

    TokenResultCallback(TokenFetcher fetcher, ResultListener listener) {
        this.fetcher = fetcher;
        this.listener = listener;
    }

    @Override
    public final void onError(SdkException error) {
        listener.onError(error);
    }

    @Override
    public final void onSuccess(Object result) {
        String rawToken = (String) result;
        ConfigCache.setKeyToken(rawToken);
        listener.onSuccess(rawToken);
    }
}
