/*
 * Registers the "main" group, made of the main activity route and the tab service provider, and is
 * loaded when the group entry in ARouter$$Root$$main is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.main.tab.TabServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group main, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    // Uses the same implementation and path as the TabService entry in ARouter$$Providers$$main,
    // which keys it by interface name.
    atlas.put("/main/service/TabService", RouteMeta.build(RouteType.PROVIDER, TabServiceImpl.class, "/main/service/tabservice", "main", null, -1, -2147483648));
  }
}
