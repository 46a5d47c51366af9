/*
 * Adds commonsdk's provider to the router's provider index, keyed by the full interface name, so a
 * lookup by service class finds JsonServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.cytelor.life.commonsdk.route.JsonServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter provider table of module commonsdk, in the form arouter-compiler writes.
 */
public class ARouter$$Providers$$commonsdk implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keyed by the library's SerializationService name, yet the meta points at group "service" and
    // path "/service/json", as in ARouter$$Group$$service.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
  }
}
