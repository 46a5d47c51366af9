/*
 * Callbacks for a bind screen, adding bind success and failure messages to AuthView.
 */
package com.cytelor.life.login.contract.login;

import com.cytelor.life.login.contract.AuthView;

public interface BindView2 extends AuthView {
    void showBindError(String msg);

    void showBindSuccess(String msg);
}
