/*
 * Adds the webview module's app-config service to the provider index, keyed by its interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.cytelor.life.webview.di.component.AppConfigServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter provider table of module webview, in the form arouter-compiler writes.
 */
public class ARouter$$Providers$$webview implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group is "debug", not "webview"; the matching path route lives in ARouter$$Group$$debug,
    // which ARouter$$Root$$webview also registers.
    providers.put("com.cytelor.life.commonservice.appconfig.service.AppConfigService", RouteMeta.build(RouteType.PROVIDER, AppConfigServiceImpl.class, "/debug/service/appconfigservice", "debug", null, -1, -2147483648));
  }
}
