/*
 * Registers the "webview" group of two fragments and three activities. ARouter$$Root$$webview
 * points the group name here, and it also registers the "debug" group, which holds this module's
 * app-config provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cytelor.life.webview.mvp.ui.activity.TbsReaderActivity;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;
import com.cytelor.life.webview.mvp.ui.activity.WebViewTermsActivity;
import com.cytelor.life.webview.mvp.ui.fragment.DefaultFragment;
import com.cytelor.life.webview.mvp.ui.fragment.WebViewFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group webview, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$webview implements IRouteGroup {
  /**
   * Puts five entries, each keyed by a mixed-case path with the lowercased path stored in its
   * meta; a put with the same key replaces an earlier one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // DefaultFragment is the only route in this group that passes null for its parameter map.
    atlas.put("/webview/DefaultFragment", RouteMeta.build(RouteType.FRAGMENT, DefaultFragment.class, "/webview/defaultfragment", "webview", null, -1, -2147483648));
    // This route and the three below it each declare a one-entry parameter map keyed "extra".
    atlas.put("/webview/TbsReaderActivity", RouteMeta.build(RouteType.ACTIVITY, TbsReaderActivity.class, "/webview/tbsreaderactivity", "webview", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/webview/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/webview/webviewactivity", "webview", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/webview/WebViewTermsActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewTermsActivity.class, "/webview/webviewtermsactivity", "webview", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/webview/WebViewFragment", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/webview/webviewfragment", "webview", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
  }
}
