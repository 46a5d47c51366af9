/*
 * Holds the string names that the JavaScript bridge and native code use to pick a message handler,
 * in both directions. The string values travel over the bridge, not the constant names. Each value
 * must therefore match the web side character for character, including its mix of snake_case and
 * camelCase.
 */
package com.cytelor.life.commonsdk.webview;

/**
 * JS 和 Native 交互 HandlerName
 */
public class HandlerName {
    /**
     * native 交互
     */
    public static final String HIDE_PLACE_HOLDER = "placeholder_hide";
    /**
     * A new constant should reuse an existing value only if both names are meant to reach the same
     * handler, because the bridge looks handlers up by this string alone.
     */
    public static final String APP_UPDATE = "app_update";
    public static final String LIVE_ENTER = "live_enter";
    public static final String VIDEO_ENTER = "video_enter";
    public static final String IMAGE_SAVE = "image_save";
    public static final String IMAGE_SAVES = "image_saves";
    public static final String UPLOAD_IMG = "uploadImg";
    public static final String TRACK = "track";
    public static final String NAVIGATION_COLOR = "navigation_color";
    public static final String NAVIGATION = "navigation";
    public static final String SET_PWD = "setPassword";
    public static final String FACE_CHECK = "face_check";
    public static final String SHARE_CARD = "share_card";
    public static final String OPEN_OTHER_APP = "openOtherApp";
    public static final String OPEN_IMG = "open_img";
    public static final String CONTACT_LIST = "contactList";
    public static final String TAB_STATUS = "tab_status";
    public static final String SHARE_WX = "share_wx";
    public static final String SHARE = "share";
    public static final String SHARE2 = "share2";
    /**
     * The TRIGGER_LEFT_BUTTON_CLICK, TRIGGER_RIGHT_BUTTON_CLICK and TRIGGER_RIGHT_SET_BUTTON_CLICK
     * constants below reuse these three strings, so each pair names one handler key and the two
     * must change together.
     */
    public static final String WEBVIEW_LEFT_BUTTON = "webview_left_button";
    public static final String WEBVIEW_RIGHT_BUTTON = "webview_right_button";
    /**
     * The _clear names differ from their button names only by the suffix, as in
     * webview_right_button and webview_right_button_clear, so each one is a separate key that must
     * be handled on its own.
     */
    public static final String WEBVIEW_RIGHT_BUTTON_CLEAR = "webview_right_button_clear";
    public static final String WEBVIEW_SET_BUTTON = "webview_set_button";
    public static final String WEBVIEW_SET_BUTTON_CLEAR = "webview_set_button_clear";
    public static final String DOWNLOAD = "download";
    /**
     * Fetching and refreshing the location use two distinct keys, getLocation and refreshLocation.
     */
    public static final String LOCATION = "getLocation";
    //刷新定位
    public static final String REFRESH_LOCATION = "refreshLocation";
    public static final String CALl_SYSTEM = "callSystem";

    // ===================================================
    public static final String BRIDGE = "bridge";
    // 拷贝到剪切板
    public static final String COPY_CLIPBOARD = "copyToClipboard";
    // 获取设备型号
    public static final String DEVICE_MODEL = "getDeviceModel";
    // H5 页面登录
    public static final String LOGIN = "login";
    // H5 页面登出
    public static final String LOGOUT = "logout";
    // 模拟页面后退功能
    public static final String GO_BACK = "goBack";
    // 扫一扫功能
    public static final String SCAN_CALLBACK = "scanCallback";
    /**
     * The value does not follow the constant name, so look for the string view_report when tracing
     * this handler on the web side.
     */
    public static final String TBS_READER = "view_report";

    // ===================================================
    public static final String TRIGGER_CONTACTLIST_SELECTED = "contactList_selected";

    /**
     * Native 主动调用 JS 的 handlerName
     */
    public static final String APP_CALL_WEB_IN_JS = "appCallWebInJs";

    /**
     * 返回刷新: JS 告知 Native 要刷新局部块
     */
    public static final String TRIGGER_PART_RELOAD = "part_reload";

    /**
     * 触发 WebView 左侧按钮的点击事件
     */
    public static final String TRIGGER_LEFT_BUTTON_CLICK = "webview_left_button";
    /**
     * 触发 WebView 右侧按钮的点击事件
     */
    public static final String TRIGGER_RIGHT_BUTTON_CLICK = "webview_right_button";
    /**
     * 触发 WebView 右侧设置类按钮的点击事件
     */
    public static final String TRIGGER_RIGHT_SET_BUTTON_CLICK = "webview_set_button";

    /**
     * JS 通知 Native关闭当前页面.
     */
    public static final String TRIGGER_WEBVIEW_CLOSE = "webview_close";
    /**
     * JS 通知 Native 弹出shareDialog.
     */
    public static final String TRIGGER_WEIXIN_SHARE = "weixin_share";

    public static final String WEBVIEW_TOAST = "webview_toast";

    /**
     * getToken is camelCase while webview_title beside it is snake_case, so the style of a value
     * cannot be inferred from its constant name.
     */
    public static final String GET_TOKEN = "getToken";
    public static final String WEBVIEW_TITLE = "webview_title";
    public static final String UPDATE_USER_INFO = "updateUserInfo";

}
