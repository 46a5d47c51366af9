/*
 * Holds the path of an httpCache folder inside the application's cache directory, worked out once
 * when the class loads.
 */
package com.cytelor.life.commonsdk.http;

import com.calvatra.arms.base.BaseApplication;

import java.io.File;

public final class HttpCacheConfig {

    public static final String cacheDir = BaseApplication.getContext().getCacheDir() + File.separator + "httpCache";
}
