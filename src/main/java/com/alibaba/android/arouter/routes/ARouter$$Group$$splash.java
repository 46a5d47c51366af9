/*
 * Registers the "splash" group, made of the splash activity route and the environment service
 * provider, and is reached through ARouter$$Root$$splash.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cytelor.life.splash.environment.EnvironmentServiceImpl;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group splash, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares the one-entry "extra" parameter map, while the provider below passes null.
    atlas.put("/splash/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/splashactivity", "splash", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    // Matches the EnvironmentService entry in ARouter$$Providers$$splash, which finds the same
    // class by interface name.
    atlas.put("/splash/service/EnvironmentService", RouteMeta.build(RouteType.PROVIDER, EnvironmentServiceImpl.class, "/splash/service/environmentservice", "splash", null, -1, -2147483648));
  }
}
