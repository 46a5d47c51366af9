/*
 * Adds the jpush module's push service to the provider index, keyed by the interface's full class
 * name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.cytelor.life.jpush.service.PushServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter provider table of module jpush, in the form arouter-compiler writes.
 */
public class ARouter$$Providers$$jpush implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group is "push" and the path is "/push/service/pushservice", matching
    // ARouter$$Group$$push, so a lookup by name and a lookup by path give the same class.
    providers.put("com.cytelor.life.commonservice.push.PushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/service/pushservice", "push", null, -1, -2147483648));
  }
}
