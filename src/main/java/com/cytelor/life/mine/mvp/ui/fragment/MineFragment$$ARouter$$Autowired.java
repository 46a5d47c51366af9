/*
 * Fills a MineFragment's routed fields when called with that fragment as the target. Three
 * services are looked up through ARouter by route path, and the fragment's "extra" argument string
 * is parsed into a RouteExtraModel.
 */
package com.cytelor.life.mine.mvp.ui.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched again on each inject, so the null check below follows
    // whatever ARouter has registered at that moment.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineFragment substitute = (MineFragment)target;
    substitute.userInfoService = (com.cytelor.life.commonservice.login.service.UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.msgService = (com.cytelor.life.commonservice.msg.service.MsgService) ARouter.getInstance().build("/mine/service/MsgService").navigation();
    substitute.tabService = (com.cytelor.life.commonservice.tab.TabService) ARouter.getInstance().build("/main/service/TabService").navigation();
    // Parsing the extra needs a SerializationService registered with ARouter. Without one,
    // routeExtra keeps its previous value and only an error is logged.
    if (null != serializationService) {
      substitute.routeExtra = serializationService.parseObject(substitute.getArguments().getString("extra"), new TypeWrapper<com.cytelor.life.commonsdk.route.RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'MineFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
    
  }
}
