/*
 * Fills a HomeFragment's dependencies. Each service field is looked up from ARouter by its route
 * path, and routeExtra is parsed from the fragment's "extra" argument string into a
 * RouteExtraModel through whatever SerializationService is registered. Without such a service,
 * routeExtra keeps its current value and only an error is logged.
 */
package com.cytelor.life.home.mvp.ui.fragment;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.commonservice.msg.service.MsgService;
import com.cytelor.life.commonservice.tab.TabService;

public class HomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeFragment substitute = (HomeFragment)target;
    substitute.userInfoService = (UserInfoService)ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.msgService = (MsgService)ARouter.getInstance().build("/mine/service/MsgService").navigation();
    substitute.tabService = (TabService)ARouter.getInstance().build("/main/service/TabService").navigation();
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass records the full RouteExtraModel type for parseObject.
      // This line calls getString on getArguments(), so the fragment needs an arguments Bundle by
      // the time inject runs.
      substitute.routeExtra = (RouteExtraModel) serializationService.parseObject(substitute.getArguments().getString("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'HomeFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
