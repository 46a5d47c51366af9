package com.cytelor.life.login.contract.login;

import com.cytelor.life.login.contract.AuthView;

/**
 * Registration outcomes, plus notice that a code was sent.
 */
public interface RegisterView extends AuthView {
    void showRegisterSuccess(String msg);

    void showRegisterError(String msg);

    void showCodeSent(String msg);
}
