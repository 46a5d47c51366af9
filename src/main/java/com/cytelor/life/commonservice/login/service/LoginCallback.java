/*
 * Two-method callback that reports a login outcome as a message string.
 */
package com.cytelor.life.commonservice.login.service;

public interface LoginCallback {

    void loginSuccess(String msg);

    void loginFailure(String msg);
}
