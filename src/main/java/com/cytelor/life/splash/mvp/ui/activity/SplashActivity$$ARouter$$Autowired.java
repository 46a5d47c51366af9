/*
 * Fills SplashActivity's router-injected fields from its launch intent. The "extra" string extra
 * is parsed into a RouteExtraModel only if a SerializationService can be found; otherwise an error
 * is logged and the field is left unchanged. userInfoService is always resolved afterwards from
 * its route path.
 */
package com.cytelor.life.splash.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonservice.login.service.UserInfoService;

public class SplashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call rather than cached across instances.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplashActivity substitute = (SplashActivity) target;
    if (null != serializationService) {
      // The TypeWrapper subclass carries the generic RouteExtraModel type, so the parser knows
      // what to build from the JSON string.
      substitute.extra = (RouteExtraModel) serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'extra' in class 'SplashActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
