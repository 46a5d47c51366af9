/*
 * Registers the "sdk" group, a single share activity route from the commonsdk module, reached
 * through ARouter$$Root$$commonsdk.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cytelor.life.commonsdk.mvp.ui.activity.ShareActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group sdk, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$sdk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passes null for the parameter map; the key keeps mixed case and the stored path is
    // lowercased.
    atlas.put("/sdk/ShareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/sdk/shareactivity", "sdk", null, -1, -2147483648));
  }
}
