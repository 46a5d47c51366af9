/*
 * Fills MsgListActivity's extra field from the launching intent. The "extra" string extra is
 * parsed into a RouteExtraModel by the SerializationService that ARouter resolves. Without such a
 * service the field keeps its current value, and only an error is logged.
 */
package com.cytelor.life.mine.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cytelor.life.commonsdk.route.RouteExtraModel;

public class MsgListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MsgListActivity substitute = (MsgListActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type, so the service knows to
      // build a RouteExtraModel.
      substitute.extra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'extra' in class 'MsgListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
