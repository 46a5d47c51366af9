/*
 * Fills SearchActivity's routeExtra from the launching intent. inject looks up ARouter's
 * SerializationService and parses the intent's "extra" string as a RouteExtraModel. If no such
 * service is registered, the field is left as it was and only an error is logged.
 */
package com.cytelor.life.home.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cytelor.life.commonsdk.route.RouteExtraModel;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic RouteExtraModel type at runtime, so
      // the parser receives a full Type rather than a raw class.
      substitute.routeExtra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'SearchActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
