/*
 * Fills TbsReaderActivity's mExtra from the intent. The string stored under the key "extra" is
 * parsed into a RouteExtraModel by the SerializationService that ARouter resolves. The field is
 * named mExtra, but it is read from the key given in its Autowired name.
 */
package com.cytelor.life.webview.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.cytelor.life.commonsdk.route.RouteExtraModel;

public class TbsReaderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TbsReaderActivity substitute = (TbsReaderActivity)target;
    if (null != serializationService) {
      substitute.mExtra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      // Without a serialization service, mExtra keeps its current value and only this error is
      // logged.
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'TbsReaderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
