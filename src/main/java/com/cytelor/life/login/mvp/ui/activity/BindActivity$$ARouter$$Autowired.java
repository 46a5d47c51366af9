/*
 * Injects the route argument "extra" into BindActivity by fetching ARouter's SerializationService
 * and parsing the intent's "extra" string into a RouteExtraModel. If no such service is
 * registered, only an error is logged and the field is left unset, so BindActivity must cope with
 * a null extra.
 */
package com.cytelor.life.login.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.cytelor.life.commonsdk.route.RouteExtraModel;

public class BindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindActivity substitute = (BindActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic RouteExtraModel type, so the parser
      // knows the target type.
      substitute.extra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'extra' in class 'BindActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
