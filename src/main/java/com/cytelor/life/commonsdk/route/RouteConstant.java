/*
 * Groups the string keys, the router table file name and the flag values used for routing. Each is
 * a compile-time constant, so callers inline the text and must be recompiled whenever a value
 * changes.
 */
package com.cytelor.life.commonsdk.route;

public class RouteConstant {

    public static final String KEY_ROUTER_SEARCH = "search";

    public static final String KEY_ROUTER_EXTRA = "extra";

    public static final String ROUTER_TABLE_FILE_NAME = "router_table.json";
    
    /**
     * Each flag is a distinct string: SHARE, SHARE2, SHARE_CARD, SHARE_WX and SHARE_COMMON are
     * five separate values, not spellings of one.
     */
    public static final String ROUTER_FLAG_TEL = "tel";
    public static final String ROUTER_FLAG_SHARE = "share";
    public static final String ROUTER_FLAG_SHARE2 = "share2";
    public static final String ROUTER_FLAG_SHARE_CARD = "share_card";
    public static final String ROUTER_FLAG_SHARE_WX = "share_wx";
    public static final String ROUTER_FLAG_SHARE_COMMON = "share_common";

    public static final String ROUTER_FLAG_SCAN = "scan";

    public static final String ROUTER_FLAG_HOME = "home";
    public static final String ROUTER_FLAG_MINE = "mine";
    public static final String ROUTER_FLAG_MORE = "more";

    public static final String ROUTER_FLAG_H5 = "h5";
    public static final String ROUTER_FLAG_STATIC_H5 = "static_h5";

    public static final String ROUTER_FLAG_FINAL_H5 = "final_h5";

    public static final String ROUTER_FLAG_FRIEND_H5 = "friend_h5";

    public static final String ROUTER_FLAG_FULL_H5 = "full_h5";
    public static final String ROUTER_FLAG_PWD_H5 = "pwd_h5";
    public static final String ROUTER_FLAG_TERMS_H5 = "terms_h5";
    public static final String ROUTER_FLAG_XXPL_H5 = "xxpl_h5";
    /**
     * The value has no underscore: "tabbar", not "tab_bar".
     */
    public static final String ROUTER_FLAG_TAB_BAR = "tabbar";

    /**
     * The value is "webview_toast", not "toast".
     */
    public static final String ROUTER_FLAG_TOAST = "webview_toast";


}
