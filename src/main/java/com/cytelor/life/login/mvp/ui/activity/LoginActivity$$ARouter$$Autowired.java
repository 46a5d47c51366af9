/*
 * Fills the ARouter-annotated fields of a LoginActivity. The three service fields are looked up by
 * route path. The extra field is parsed from the launching Intent's "extra" string through the
 * app's SerializationService. If no such service is registered, extra stays unset and only an
 * error is logged.
 */
package com.cytelor.life.login.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonservice.appconfig.service.AppConfigService;
import com.cytelor.life.commonservice.appparameter.service.EnvironmentService;
import com.cytelor.life.commonservice.login.service.UserInfoService;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call; it is null when no SerializationService is registered, which
    // selects the logging branch below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.appConfigService = (AppConfigService) ARouter.getInstance().build("/debug/service/AppConfigService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.environmentService = (EnvironmentService) ARouter.getInstance().build("/splash/service/EnvironmentService").navigation();
    if (null != serializationService) {
      // The anonymous TypeWrapper keeps the generic target type, so the parser yields a
      // RouteExtraModel.
      substitute.extra = (RouteExtraModel) serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'extra' in class 'LoginActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
