/*
 * Callback that receives either response data as a string or a Throwable.
 */
package com.cytelor.life.commonservice.login.service;

/**
 * 请求回调
 */
public interface RequestCallback {
    void onSuccess(String data);
    void onFailure(Throwable t);
}
