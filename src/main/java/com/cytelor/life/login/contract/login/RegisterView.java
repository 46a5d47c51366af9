package com.cytelor.life.login.contract.login;

import com.cytelor.life.login.contract.AuthView;

/**
 * Registration outcomes, plus notice of a failed account check.
 */
public interface RegisterView extends AuthView {
    void showAccountError(String msg);

    void showRegisterError(String msg);

    void showRegisterSuccess(String msg);
}
