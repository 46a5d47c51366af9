/*
 * Static helpers that read and write home page state in shared preferences through
 * PreferenceHelper, always using BaseApplication.getContext(). The home payload and the first-load
 * flag sit under fixed keys. The icon lists are stored as JSON text and parsed back with fastjson.
 * saveInt and getInt work on keys chosen by the caller.
 */
package com.cytelor.life.home.app.prefs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.life.commonsdk.model.RouteItemModel;

import java.util.ArrayList;
import java.util.List;

public final class HomeCache {

  private static final String HOME_DATA = "HOME_DATA";

  private static final String HOME_FIRST_LOAD = "home_first_load";
  private static final String HOME_ICON_DATA = "home_icon_data";
  private static final String HOME_ICON_SELECT_DATA = "home_icon_select_data";

  public static void saveInt(int value, String key) {
    PreferenceHelper.putInt(BaseApplication.getContext(), key, value);
  }

  /**
   * Writes both icon lists in one call, the full set and the home selection, so the two keys are
   * updated together.
   */
  public static void saveHomeIcons(String iconData, String data) {
    PreferenceHelper.putString(BaseApplication.getContext(), HOME_ICON_DATA, iconData);
    PreferenceHelper.putString(BaseApplication.getContext(), HOME_ICON_SELECT_DATA, data);
  }

  public static int getInt(String key) {
    return getIntOrDefault(key, 0);
  }

  /**
   * If the read throws, a negative default is clamped to zero; for example, a def of -1 gives 0
   * while a def of 5 gives 5.
   */
  public static int getIntOrDefault(String key, int def) {
    try {
      return PreferenceHelper.getInt(BaseApplication.getContext(), key, def);
    } catch (Exception e) {
      return Math.max(def, 0);
    }
  }

  public static String getHomeData() {
    return PreferenceHelper.getString(BaseApplication.getContext(), HOME_DATA, "");
  }

  /**
   * Parses the stored full icon list. A null parse result or any parse exception leaves the result
   * empty, so callers always get a list and never null.
   */
  public static ArrayList<RouteItemModel> getHomeIcons() {
    ArrayList<RouteItemModel> result = new ArrayList<>();
    String content = PreferenceHelper.getString(BaseApplication.getContext(), HOME_ICON_DATA, "");
    try {
      List<RouteItemModel> list = JSON.parseObject(content, new TypeReference<List<RouteItemModel>>() {
      });
      if (list != null) result.addAll(list);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Same parsing as getHomeIcons, but reads the selected-icon key written by saveHomeIcons.
   */
  public static ArrayList<RouteItemModel> getSelectedHomeIcons() {
    ArrayList<RouteItemModel> result = new ArrayList<>();
    String content = PreferenceHelper.getString(BaseApplication.getContext(), HOME_ICON_SELECT_DATA, "");
    try {
      List<RouteItemModel> list = JSON.parseObject(content, new TypeReference<List<RouteItemModel>>() {
      });
      if (list != null) result.addAll(list);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Defaults to true, so it reports a first load until setFirstLoad(false) has been stored.
   */
  public static boolean isFirstLoad() {
    return PreferenceHelper.getBoolean(BaseApplication.getContext(), HOME_FIRST_LOAD, true);
  }

  public static void saveHomeData(String content) {
    PreferenceHelper.putString(BaseApplication.getContext(), HOME_DATA, content);
  }

  public static void setFirstLoad(boolean isFirst) {
    PreferenceHelper.putBoolean(BaseApplication.getContext(), HOME_FIRST_LOAD, isFirst);
  }
}
