/*
 * Holds static setters that write the permission arrays into SplashActivity's package-private
 * fields; checkPermissions reads requiredPermissions.
 */
package com.cytelor.life.splash.mvp.ui.activity;

public final class SplashActivityInjector {

  public static void setPendingPermissions(SplashActivity instance, String[] pendingPermissions) {
    instance.pendingPermissions = pendingPermissions;
  }

  public static void setRequiredPermissions(SplashActivity instance,
      String[] requiredPermissions) {
    instance.requiredPermissions = requiredPermissions;
  }
}
