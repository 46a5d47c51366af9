package com.cytelor.life.webview.mvp.ui.activity;

import android.util.Log;

import b.a.a.a.b.a_2;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonservice.appconfig.service.AppConfigService;
import com.cytelor.life.commonservice.login.service.UserInfoService;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    if (null != serializationService) {
      substitute.mExtra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'WebViewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.mUserInfoService = (UserInfoService) a_2.d().a("/login/service/UserInfoService").navigation();
    substitute.mAppConfigService = (AppConfigService) a_2.d().a("/debug/service/AppConfigService").navigation();
  }
}
