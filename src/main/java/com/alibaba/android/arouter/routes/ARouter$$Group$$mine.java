package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cytelor.life.mine.mvp.ui.fragment.MineFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group mine, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/minefragment", "mine", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
  }
}
