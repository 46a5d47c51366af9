/*
 * Registers the "service" group, which holds the JSON provider route and is loaded through
 * ARouter$$Root$$commonsdk.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cytelor.life.commonsdk.route.JsonServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group service, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only route whose key is already all lowercase, so the key and the stored path
    // match; ARouter$$Providers$$commonsdk lists the same class under the library's
    // SerializationService name.
    atlas.put("/service/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
  }
}
