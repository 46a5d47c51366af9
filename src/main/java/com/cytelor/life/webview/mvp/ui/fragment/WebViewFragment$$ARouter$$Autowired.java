/*
 * Fills a WebViewFragment's router-injected fields. The tab service is looked up by its route
 * path, and the route extra is parsed from the "extra" string argument into a RouteExtraModel by
 * the app's SerializationService. When no SerializationService is registered, mExtra is left
 * unchanged and only an error is logged.
 */
package com.cytelor.life.webview.mvp.ui.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonservice.tab.TabService;

public class WebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewFragment substitute = (WebViewFragment)target;
    substitute.mTabService = (TabService) ARouter.getInstance().build("/main/service/TabService").navigation();
    if (null != serializationService) {
      // The fragment must carry arguments, since getArguments() is dereferenced without a check.
      substitute.mExtra = (RouteExtraModel)serializationService.parseObject(substitute.getArguments().getString("extra"), new TypeWrapper<RouteExtraModel>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'WebViewFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
