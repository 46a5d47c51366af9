/*
 * Adds the login module's two services to the provider index, each keyed by its interface's full
 * class name, so a lookup by interface type finds the implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.cytelor.life.login.service.OneLoginServiceImpl;
import com.cytelor.life.login.service.UserInfoServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter provider table of module login, in the form arouter-compiler writes.
 */
public class ARouter$$Providers$$login implements IProviderGroup {
  /**
   * A later put with an equal key replaces the earlier entry in the map passed in, so each
   * interface name maps to only one implementation.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group and path repeat those of the OneLoginService route in ARouter$$Group$$login.
    providers.put("com.cytelor.life.commonservice.login.service.OneLoginService", RouteMeta.build(RouteType.PROVIDER, OneLoginServiceImpl.class, "/login/service/oneloginservice", "login", null, -1, -2147483648));
    providers.put("com.cytelor.life.commonservice.login.service.UserInfoService", RouteMeta.build(RouteType.PROVIDER, UserInfoServiceImpl.class, "/login/service/userinfoservice", "login", null, -1, -2147483648));
  }
}
