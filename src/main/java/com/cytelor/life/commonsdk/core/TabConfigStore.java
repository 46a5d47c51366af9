/*
 * Keeps tab settings as strings under fixed PreferenceHelper keys, with the tab and icon
 * configurations stored as fastjson JSON. Each save method writes the key its matching load method
 * reads, so a save changes what the next load returns. buildTabKey and buildServerUrl both start
 * from loadTabConfig. That method re-reads and re-parses the stored JSON on every call and uses
 * the bundled tab_config.json asset until a non-empty configuration has been saved.
 */
package com.cytelor.life.commonsdk.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.life.commonsdk.model.tab.IconConfig;
import com.cytelor.life.commonsdk.model.tab.TabConfig;
import com.cytelor.life.commonsdk.model.tab.TabKey;
import com.cytelor.life.commonsdk.route.RouteManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TabConfigStore
{

    /**
     * 读取tabConfig
     * */
    public static TabConfig loadTabConfig(){
        // Nothing is cached, so a saveTabConfig call is visible on the very next load.
        String tabConfigJson = PreferenceHelper.getString(BaseApplication.getContext(),"tabConfig",null);
        // An empty stored string is treated like a missing one; both lead to the asset copy.
        if(TextUtils.isEmpty(tabConfigJson)){
            tabConfigJson = ResourceUtils.readAssets2String("tab_config.json");
        }

        // The saved copy and the asset copy go through the same parse, so both must share the
        // TabConfig JSON layout.
        return JSON.parseObject(tabConfigJson,TabConfig.class);
    }

    /**
     * 读取icon_config
     * */
    public static IconConfig loadIconConfig(){
        String iconConfigJson = PreferenceHelper.getString(BaseApplication.getContext(),"icon_config",null);
        // Unlike the tab config there is no asset fallback: with nothing saved under icon_config
        // the caller gets null and must handle it.
        if(!TextUtils.isEmpty(iconConfigJson)){
            return JSON.parseObject(iconConfigJson,IconConfig.class);
        }
        return null;
    }

    /**
     * 拼装TabKey
     * */
    public static TabKey buildTabKey(){
        TabConfig tabConfig = loadTabConfig();
        TabConfig.TabBar tabBar = tabConfig.getTabBar();

        // The list keeps tab order and the map gives each key its default image; both use the same
        // literal keys.
        ArrayList<String> tabKeyList = new ArrayList<>();
        Map<String,String> tabKeyImgMap = new HashMap<>();

        //判断tabBar数据是否解析错误
        if(tabBar != null){

            // Keys are added in the fixed order home, left, mid, right, mine, whatever the JSON
            // order, and a missing entry is skipped with no gap. Example: a bar with only home,
            // mid and mine yields [home, mid, mine] and a three-entry map. If tabBar is null, both
            // collections stay empty.
            if(tabBar.getHome() != null){
                tabKeyList.add("home");
                tabKeyImgMap.put("home",tabBar.getHome().getDefaultImage());
            }

            if(tabBar.getLeft() != null){
                tabKeyList.add("left");
                tabKeyImgMap.put("left",tabBar.getLeft().getDefaultImage());
            }
            if(tabBar.getMid() != null){
                tabKeyList.add("mid");
                tabKeyImgMap.put("mid",tabBar.getMid().getDefaultImage());
            }
            if(tabBar.getRight() != null){
                tabKeyList.add("right");
                tabKeyImgMap.put("right",tabBar.getRight().getDefaultImage());
            }
            if(tabBar.getMine() != null){
                tabKeyList.add("mine");
                tabKeyImgMap.put("mine",tabBar.getMine().getDefaultImage());
            }

        }
        // A TabKey is returned even when no tab is configured.
        TabKey tabKey = new TabKey();
        tabKey.setTabKeyList(tabKeyList);
        tabKey.setTabKeyImgMap(tabKeyImgMap);
        return tabKey;
    }

    /**
     * 获取Tab固定标识
     * */
    public static String  loadTabTag(){
        // With nothing saved this returns "mid", one of the keys buildTabKey can produce.
        return PreferenceHelper.getString(BaseApplication.getContext(),"tabTag","mid");
    }

    /**
     * 按当前环境拼接服务器地址
     * */
    public static String buildServerUrl(String imgUrl){
        TabConfig tabConfig = loadTabConfig();

        // DAT, STG, UAT and PRD each pick their own base URL from the tab config, and any other
        // tag falls to the PRD base. The base and path are joined by plain concatenation with no
        // slash handling: base "B/" plus "img/a.png" gives "B/img/a.png".
        String envTag = RouteManager.getInstance().getAppConfigService().getEnvTag();
        switch (envTag){
            case "DAT":
                imgUrl = tabConfig.getDatUrl() + imgUrl;
                break;
            case "STG":
                imgUrl = tabConfig.getStgUrl() + imgUrl;
                break;
            case "UAT":
                imgUrl = tabConfig.getUatUrl() + imgUrl;
                break;
            case "PRD":
                imgUrl = tabConfig.getPrdUrl() + imgUrl;
                break;
            default:
                imgUrl = tabConfig.getPrdUrl() + imgUrl;
        }
        return imgUrl;
    }

    public static String loadTabVersion() {
        // Returns the literal default when no version has been saved.
        return PreferenceHelper.getString(BaseApplication.getContext(), "tab_version", "1.0.0");
    }

    public static void saveTabConfig(TabConfig tabConfig){
        // This writes the key loadTabConfig reads first, so the asset file is no longer used while
        // the stored string is non-empty.
        PreferenceHelper.putString(BaseApplication.getContext(),"tabConfig",JSON.toJSONString(tabConfig));
    }

    public static void saveIconConfig(IconConfig iconConfig){
        // After this call, loadIconConfig returns a parsed object instead of null.
        PreferenceHelper.putString(BaseApplication.getContext(),"icon_config",JSON.toJSONString(iconConfig));
    }

    public static void saveTabTag(String tabTag){
        PreferenceHelper.putString(BaseApplication.getContext(),"tabTag",tabTag);
    }

    public static void saveTabVersion(String tabVersion) {
        PreferenceHelper.putString(BaseApplication.getContext(), "tab_version", tabVersion);
    }

}
