/*
 * Keeps the ARouter paths for pages, and the paths under which services register, as compile-time
 * string constants. They must stay constant expressions because annotations such as @Route(path =
 * RouteHub.SERVICE_PATH_JSON) accept nothing else. By default ARouter takes the first segment of a
 * path as its group, so each path needs a leading slash and at least two segments.
 */
package com.cytelor.life.commonsdk.route;

/**
 * 路由信息管理
 */
public class RouteHub {

    //退出登录
    public static final String logout = "/mine/LogOutActivity";
    //APP检测更新
    public static final String check_update = "/mine/CheckVersionActivity";

    /*APP启动*/
    //splash
    public static final String splash = "/splash/SplashActivity";

    /*主页面*/
    //Home
    public static final String main = "/main/MainActivity";
    /**
     * These fragment paths fall in the same home, mine and webview groups as the matching activity
     * paths further down.
     */
    public static final String home = "/home/HomeFragment";
    public static final String mine = "/mine/MineFragment";
    public static final String webview_default = "/webview/DefaultFragment";
    public static final String webview = "/webview/WebViewFragment";

    /*公共模块*/
    //webview模块中的activity
    public static final String h5 = "/webview/WebViewActivity";

    public static final String static_h5 = "/webview/WebViewStaticTitleActivity";
    public static final String final_h5 = "/webview/WebViewFinalActivity";
    public static final String full_h5 = "/webview/WebViewNoToolBarActivity";
    public static final String terms_h5 = "/webview/WebViewTermsActivity";
    //TBS文件阅读
    public static final String tbs_reader = "/webview/TbsReaderActivity";
    //(QR)扫码
    public static final String scan = "/home/QrCodeScanActivity";
    //分享
    public static final String share = "/sdk/ShareDialog";
    //分享海报
    public static final String share_poster_card = "/sdk/ShareActivity";
    //搜索
    public static final String search = "/home/SearchActivity";

    /**
     * Both sit in the trtc group, which no other path here uses.
     */
    public static final String live_enter = "/trtc/LiveActivity";
    public static final String video_enter = "/trtc/VideoActivity";

    /**
     * It shares the sdk group with share and share_poster_card. Unlike most paths here, its last
     * segment is not a class name.
     */
    public static final String tel = "/sdk/tel";

    /*个人*/
    //设置、
    public static final String setting = "/mine/SettingActivity";

    //首页功能管理
    public static final String function = "/home/FunctionsManagementActivity";

    /*********服务管理*********/
    /**
     * 序列化方式，使用阿里路由中JsonService接口
     */
    public static final String SERVICE_PATH_JSON = "/service/json";

    /**
     * 统一管理app配置相关信息
     */
    public static final String SERVICE_APP_CONFIG = "/debug/service/AppConfigService";
    /**
     * 管理切换app环境
     */
    public static final String SERVICE_SWITCH_ENVIRONMENT = "/splash/service/EnvironmentService";

    /** 管理首页的事件*/
    public static final String SERVICE_TAB = "/main/service/TabService";

    /**
     * 统一管理登录相关信息
     */
    public static final String SERVICE_USER_INFO = "/login/service/UserInfoService";

    /**
     * 统一管理one_login相关信息
     */
    public static final String SERVICE_ONE_LOGIN = "/login/service/OneLoginService";

    /**
     * 统一管理push相关
     */
    public static final String SERVICE_PUSH = "/push/service/PushService";

    /**
     * 统一管理消息相关
     */
    public static final String SERVICE_MSG = "/mine/service/MsgService";

    /*登录*/
    public static final String login = "/login/LoginActivity";
    //注册
    public static final String register = "/login/RegisterActivity";
    //绑定
    public static final String bind_phone = "/login/BindActivity";
    //密码修改和设置
    public static final String pwd_setting = "/login/PwdActivity";
    //忘记密码
    public static final String forget_pwd = "/login/ForgetActivity";

    /**
     * Both are in the mine group, together with logout, setting and SERVICE_MSG.
     */
    public static final String msg = "/mine/MsgActivity";
    public static final String msg_list = "/mine/MsgListActivity";

    /**
     * Its group is debug, which SERVICE_APP_CONFIG also uses.
     */
    public static final String debug = "/debug/DebugActivity";

}
