/*
 * Registers the "mine" group: one fragment, four activities and the message service provider.
 * ARouter$$Root$$mine points the group name here, and the router calls loadInto to fill its route
 * map when a "/mine/" path is first asked for.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cytelor.life.mine.mvp.ui.activity.LogOutActivity;
import com.cytelor.life.mine.mvp.ui.activity.MsgActivity;
import com.cytelor.life.mine.mvp.ui.activity.MsgListActivity;
import com.cytelor.life.mine.mvp.ui.activity.SettingActivity;
import com.cytelor.life.mine.mvp.ui.fragment.MineFragment;
import com.cytelor.life.mine.service.MsgServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter route group mine, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * Entries are keyed by mixed-case path while each meta holds the lowercased path, and every
   * entry here passes priority -1.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // MineFragment and MsgListActivity declare a parameter map keyed "extra"; LogOutActivity,
    // MsgActivity and SettingActivity pass null.
    atlas.put("/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/minefragment", "mine", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/mine/LogOutActivity", RouteMeta.build(RouteType.ACTIVITY, LogOutActivity.class, "/mine/logoutactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/MsgActivity", RouteMeta.build(RouteType.ACTIVITY, MsgActivity.class, "/mine/msgactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/MsgListActivity", RouteMeta.build(RouteType.ACTIVITY, MsgListActivity.class, "/mine/msglistactivity", "mine", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/mine/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/settingactivity", "mine", null, -1, -2147483648));
    // ARouter$$Providers$$mine also registers this under its interface name, with the same class
    // and path.
    atlas.put("/mine/service/MsgService", RouteMeta.build(RouteType.PROVIDER, MsgServiceImpl.class, "/mine/service/msgservice", "mine", null, -1, -2147483648));
  }
}
