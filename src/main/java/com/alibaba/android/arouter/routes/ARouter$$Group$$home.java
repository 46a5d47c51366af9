/*
 * Fills ARouter's route map with the four pages of the "home" group when the router first needs
 * that group, which it reaches through ARouter$$Root$$home.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cytelor.life.home.mvp.ui.activity.FunctionsManageActivity;
import com.cytelor.life.home.mvp.ui.activity.SearchActivity;
import com.cytelor.life.home.mvp.ui.activity.QrCodeScanActivity;
import com.cytelor.life.home.mvp.ui.fragment.HomeFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group home, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * Each put adds one entry keyed by its path, or replaces an entry with the same key; all four
   * pass priority -1 and the same extra value.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/QrCodeScanActivity", RouteMeta.build(RouteType.ACTIVITY, QrCodeScanActivity.class, "/home/qrcodescanactivity", "home", null, -1, -2147483648));
    // HomeFragment and SearchActivity pass a one-entry parameter map keyed "extra", and the other
    // two routes pass null.
    atlas.put("/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/homefragment", "home", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/home/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/home/searchactivity", "home", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    // The key spells FunctionsManagement while the class is FunctionsManageActivity, so callers
    // must use this exact key.
    atlas.put("/home/FunctionsManagementActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionsManageActivity.class, "/home/functionsmanagementactivity", "home", null, -1, -2147483648));
  }
}
