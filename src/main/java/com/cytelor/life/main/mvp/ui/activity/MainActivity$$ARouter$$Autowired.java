/*
 * Fills a MainActivity's injected fields when inject is called. The two service fields come from
 * navigating their route paths. routeExtra is parsed from the intent's "extra" string into a
 * RouteExtraModel by a SerializationService, which is looked up again on every call.
 */
package com.cytelor.life.main.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonservice.appconfig.service.AppConfigService;
import com.cytelor.life.commonservice.tab.TabService;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.appConfigService = (AppConfigService) ARouter.getInstance().build("/debug/service/AppConfigService").navigation();
    substitute.tabService = (TabService) ARouter.getInstance().build("/main/service/TabService").navigation();
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic RouteExtraModel type for the parser.
      // Without a serialization service, routeExtra is left as it was and only the error is
      // logged.
      substitute.routeExtra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'extra' in class 'MainActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
