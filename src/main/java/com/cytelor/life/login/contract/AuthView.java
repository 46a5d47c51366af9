/*
 * Callbacks shared by the auth screens for the graph image, the submit button state, toasts and
 * loading.
 */
package com.cytelor.life.login.contract;

import com.cytelor.life.commonsdk.base.RefreshableView;

public interface AuthView extends RefreshableView {

    void showGraphImage(byte[] bytes);

    void setSubmitEnabled(boolean success);

    void showToast2(String msg);

    void dismissLoading();
}
