/*
 * Adds the tab service to the provider index under its interface's full class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.cytelor.life.main.tab.TabServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter provider table of module main, in the form arouter-compiler writes.
 */
public class ARouter$$Providers$$main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group "main" and the path match the TabService route in ARouter$$Group$$main, so the
    // same implementation is reached by interface or by path.
    providers.put("com.cytelor.life.commonservice.tab.TabService", RouteMeta.build(RouteType.PROVIDER, TabServiceImpl.class, "/main/service/tabservice", "main", null, -1, -2147483648));
  }
}
