/*
 * Adds the environment service from the splash module to the provider index, keyed by its
 * interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.cytelor.life.splash.environment.EnvironmentServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter provider table of module splash, in the form arouter-compiler writes.
 */
public class ARouter$$Providers$$splash implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The interface sits in an appparameter package, while the meta's group is "splash" and its
    // path matches ARouter$$Group$$splash.
    providers.put("com.cytelor.life.commonservice.appparameter.service.EnvironmentService", RouteMeta.build(RouteType.PROVIDER, EnvironmentServiceImpl.class, "/splash/service/environmentservice", "splash", null, -1, -2147483648));
  }
}
