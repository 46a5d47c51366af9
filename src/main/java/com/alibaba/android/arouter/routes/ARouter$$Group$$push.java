/*
 * Registers the "push" group, whose one route is the push service provider from the jpush module.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cytelor.life.jpush.service.PushServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group push, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter$$Providers$$jpush lists the same class and path under the interface name.
    atlas.put("/push/service/PushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/service/pushservice", "push", null, -1, -2147483648));
  }
}
