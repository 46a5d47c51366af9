/*
 * Defines the string keys that TabConfig.TabBar.getBean switches on. It also holds a mutable
 * key-to-image map and a key list, and neither getter ever returns null.
 */
package com.cytelor.life.commonsdk.model.tab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TabKey {
    public static final String HOME = "home";
    public static final String MID = "mid";
    public static final String LEFT = "left";
    public static final String RIGHT = "right";
    public static final String MINE = "mine";
    public static final String TOP = "top";


    private Map<String, String> tabKeyImgMap;
    private ArrayList<String> tabKeyList;

    /**
     * While the field is null, each call returns a new empty HashMap, so entries put into it are
     * not kept. Call setTabKeyImgMap to store a map; the list getter behaves the same way.
     */
    public Map<String, String> getTabKeyImgMap() {
        return tabKeyImgMap == null ? new HashMap<>() : tabKeyImgMap;
    }

    public ArrayList<String> getTabKeyList() {
        return tabKeyList == null ? new ArrayList<>() : tabKeyList;
    }

    public void setTabKeyImgMap(Map<String, String> tabKeyImgMap) {
        this.tabKeyImgMap = tabKeyImgMap;
    }

    public void setTabKeyList(ArrayList<String> tabKeyList) {
        this.tabKeyList = tabKeyList;
    }

}
