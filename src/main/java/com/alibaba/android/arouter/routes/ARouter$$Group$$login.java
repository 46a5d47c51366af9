/*
 * Fills ARouter's route map with the "login" group: five activity routes and two provider routes
 * for the login services. The provider entries here are found by path. ARouter$$Providers$$login
 * registers the same two implementations by interface name, so both kinds of lookup reach the same
 * classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cytelor.life.login.mvp.ui.activity.BindActivity;
import com.cytelor.life.login.mvp.ui.activity.ForgetActivity;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.login.mvp.ui.activity.PwdActivity;
import com.cytelor.life.login.mvp.ui.activity.RegisterActivity;
import com.cytelor.life.login.service.OneLoginServiceImpl;
import com.cytelor.life.login.service.UserInfoServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group login, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * Each put keys its entry by the mixed-case path, and a later put under the same key replaces
   * it.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // BindActivity and LoginActivity declare a one-entry parameter map keyed "extra";
    // ForgetActivity, PwdActivity and RegisterActivity pass null.
    atlas.put("/login/BindActivity", RouteMeta.build(RouteType.ACTIVITY, BindActivity.class, "/login/bindactivity", "login", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/login/ForgetActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetActivity.class, "/login/forgetactivity", "login", null, -1, -2147483648));
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/login/PwdActivity", RouteMeta.build(RouteType.ACTIVITY, PwdActivity.class, "/login/pwdactivity", "login", null, -1, -2147483648));
    atlas.put("/login/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/registeractivity", "login", null, -1, -2147483648));
    // Provider routes take no parameter map, and for these the router builds the implementation
    // instead of opening a screen.
    atlas.put("/login/service/OneLoginService", RouteMeta.build(RouteType.PROVIDER, OneLoginServiceImpl.class, "/login/service/oneloginservice", "login", null, -1, -2147483648));
    atlas.put("/login/service/UserInfoService", RouteMeta.build(RouteType.PROVIDER, UserInfoServiceImpl.class, "/login/service/userinfoservice", "login", null, -1, -2147483648));
  }
}
