/*
 * Assigns a supplied DialogHelper to the given LoginActivity's mDialogHelper field, so that field
 * is filled from outside the activity.
 */
package com.cytelor.life.login.mvp.ui.activity;

import dagger.MembersInjector;

import com.calvatra.arms.widget.dialog.DialogHelper;

public final class LoginActivityMembersInjector {
  public static void injectLoginActivityField(LoginActivity instance,
      DialogHelper loginActivityField) {
    instance.mDialogHelper = loginActivityField;
  }
}
