package com.cytelor.life.login.contract.login;

import com.cytelor.life.login.contract.AuthView;

/**
 * Outcomes of the forgot-password screen, including account errors.
 */
public interface ForgetView extends AuthView {
    void showSmsSent(String s);

    void showResetSuccess(String status);

    void showAccountError(String old);
}
