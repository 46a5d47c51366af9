package com.cytelor.life.splash;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 30000;
    public static final String VERSION_NAME = "3.0.0";

    public static final boolean LOG_DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.cytelor.life.splash";
    public static final boolean IS_BUILD_MODULE = Boolean.parseBoolean("false");
    public static final boolean USE_CANARY = Boolean.parseBoolean("false");

}
