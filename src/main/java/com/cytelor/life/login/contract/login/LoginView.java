/*
 * Callbacks for the login screen: a success or failure message and the text of the loading
 * indicator.
 */
package com.cytelor.life.login.contract.login;

import com.cytelor.life.login.contract.AuthView;

public interface LoginView extends AuthView {
    void loginSuccess(String msg);

    void loginFailure(String errorMsg);

    void setLoadingMessage(String s);
}
