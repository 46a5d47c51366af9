/*
 * Registers the "debug" route group, which holds one provider route whose implementation comes
 * from the webview module; ARouter$$Root$$webview maps the group name to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cytelor.life.webview.di.component.AppConfigServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group debug, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$debug implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case, while the path stored in the meta is the lowercased form of
    // that key.
    atlas.put("/debug/service/AppConfigService", RouteMeta.build(RouteType.PROVIDER, AppConfigServiceImpl.class, "/debug/service/appconfigservice", "debug", null, -1, -2147483648));
  }
}
