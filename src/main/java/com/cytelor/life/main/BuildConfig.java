package com.cytelor.life.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.cytelor.life.main";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.0.0";
  public static final int VERSION_CODE = 30000;
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;

  public static final boolean IS_BUILD_MODULE = false;
}
