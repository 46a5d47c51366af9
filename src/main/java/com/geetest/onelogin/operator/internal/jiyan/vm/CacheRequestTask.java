/*
 * Runs one cache request for a phone number and passes the reply to the handler. Any exception
 * goes to onError wrapped in SdkException, including one thrown by onSuccess itself, so run never
 * throws.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

final class CacheRequestTask implements Runnable {
    private final TokenRequest request;
    private final String phone;
    private final CacheResponseHandler handler;

    CacheRequestTask(TokenRequest request, String phone, CacheResponseHandler handler) {
        this.request = request;
        this.phone = phone;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            handler.onSuccess(request.requestCache(phone));
        } catch (Exception e) {
            handler.onError(new SdkException(e));
        }
    }
}
