/*
 * Callbacks for the reset screen: account check failure, reset failure and reset success messages.
 */
package com.cytelor.life.login.contract.login;

import com.cytelor.life.login.contract.AuthView;

public interface ForgetView extends AuthView {
    void showAccountError(String msg);

    void showResetError(String msg);

    void showResetSuccess(String msg);
}
