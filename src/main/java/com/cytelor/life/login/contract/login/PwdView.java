/*
 * Callbacks for a password screen; the interface extends RefreshableView directly instead of
 * AuthView.
 */
package com.cytelor.life.login.contract.login;

import com.cytelor.life.commonsdk.base.RefreshableView;

public interface PwdView extends RefreshableView {
    void showPwdSuccess(String msg);

    void showPwdError(String errorMsg);

    void setLoginEnabled(boolean enabled);
}
