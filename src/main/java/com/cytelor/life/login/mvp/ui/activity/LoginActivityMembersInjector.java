package com.cytelor.life.login.mvp.ui.activity;

import c.b_2;

import com.calvatra.arms.widget.dialog.DialogHelper;

public final class LoginActivityMembersInjector implements b_2<LoginActivity> {
  /**
   * Assigns the dialog helper straight into LoginActivity's field.
   */
  public static void injectLoginActivityField(LoginActivity instance,
      DialogHelper loginActivityField) {
    instance.mDialogHelper = loginActivityField;
  }
}
