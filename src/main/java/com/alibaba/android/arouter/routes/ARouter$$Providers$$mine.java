/*
 * Adds the message service to the provider index under its interface's full class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.lang.Override;
import java.lang.String;
import com.cytelor.life.mine.service.MsgServiceImpl;
import java.util.Map;

/**
 * ARouter provider table of module mine, in the form arouter-compiler writes.
 */
public class ARouter$$Providers$$mine implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The meta repeats group "mine" and path "/mine/service/msgservice" from ARouter$$Group$$mine,
    // so path lookups and interface lookups give the same class.
    providers.put("com.cytelor.life.commonservice.msg.service.MsgService", RouteMeta.build(RouteType.PROVIDER, MsgServiceImpl.class, "/mine/service/msgservice", "mine", null, -1, -2147483648));
  }
}
