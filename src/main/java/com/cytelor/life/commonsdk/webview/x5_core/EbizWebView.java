/*
 * Extends the JS-bridge web view so that web pages can call native features by handler name.
 * initWebSettings configures caching, zoom, cookies and the user agent, and builds a crash-report
 * adapter that wraps this view. registerCustomHandlers maps each handler name to a lambda. Most
 * lambdas parse the JSON payload into an EbizRoute or RouteExtraModel and pass it to
 * RouteManager.navigation with the host page's activity. The rest first ask for a permission, then
 * download, save images, locate the device or verify a face. initWebClient supplies that host
 * page, and release tears the view and its location client down.
 */
package com.cytelor.life.commonsdk.webview.x5_core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusManager;
import com.calvatra.arms.mvp.IView;
import com.calvatra.arms.utils.ArmsUtils;
import com.calvatra.arms.utils.PermissionUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.cytelor.amap.AMapConfig;
import com.cytelor.amap.lbs.LBSBean;
import com.cytelor.amap.lbs.LocationClient;
import com.cytelor.amap.lbs.LocationListener;
import com.cytelor.amap.lbs.LocationPermissionUtil;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.base.EbizBaseFragment;
import com.cytelor.life.commonsdk.core.FaceVerifier;
import com.cytelor.life.commonsdk.core.ImageDownloadManager;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.core.TokenManager;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.http.ApiService;
import com.cytelor.life.commonsdk.model.BaseResp;
import com.cytelor.life.commonsdk.model.WebJsModel;
import com.cytelor.life.commonsdk.route.EbizRoute;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.service.DownloadFileService;
import com.cytelor.life.commonsdk.utils.BitmapFileUtils;
import com.cytelor.life.commonsdk.utils.ClipboardUtil;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonsdk.webview.IWebViewPage;
import com.cytelor.life.commonservice.appconfig.service.AppConfigService;
import com.cytelor.life.commonservice.login.service.RequestCallback;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tendcloud.tenddata.TCAgent;

import logging.core.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EbizWebView extends BridgeWebView {

    /**
     * Host page set by initWebClient. Almost every handler reads mWebPage.getActivity() to route,
     * request permissions or start login, so initWebClient must run before the page sends any
     * bridge call.
     */
    IWebViewPage mWebPage;
    /**
     * Crash-report adapter that initWebSettings creates; it stays null until initWebSettings has
     * run.
     */
    private CrashReport.WebViewInterface mX5WebViewInterface;
    /**
     * At most one location client is kept alive: getLocation destroys the previous one before it
     * builds a new one, and release destroys the last one.
     */
    private LocationClient aMapLBS;
    private Runnable runnable;

    public EbizWebView(Context context) {
        super(context);
    }

    public EbizWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the adapter stored at the end of initWebSettings, or null if initWebSettings has not
     * run yet.
     */
    public CrashReport.WebViewInterface getX5CrashReportInterface(){
        return mX5WebViewInterface;
    }

    /**
     * The page is stored before the clients are attached, so EbizWebViewClient, which gets both
     * this view and the page, and every bridge handler see the same host.
     */
    public void initWebClient(IWebViewPage webPage, EbizWebChromeClient webChromeClient) {
        mWebPage = webPage;
        setWebChromeClient(webChromeClient);
        setWebViewClient(new EbizWebViewClient(this,webPage));
    }

    @Override
    public void initWebSettings(WebSettings webSettings) {
        // The base bridge settings are applied first, so the calls below override the base
        // defaults rather than being overwritten by them.
        super.initWebSettings(webSettings);

        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSaveFormData(false);  //禁止保存表单
        webSettings.setSavePassword(false);  //禁止保存密码
        webSettings.setAppCacheEnabled(true);//启用缓存
        webSettings.setDomStorageEnabled(true);//启用DOM
        // The cache path comes from the application instance rather than the view's context, so
        // every web view in the app shares one cache directory.
        webSettings.setAppCachePath(BaseApplication.getInstance().getCacheDir().getAbsolutePath());

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Fixing text zoom at 100 keeps page font sizes from scaling with the system font setting.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Wide viewport makes the engine honour the page's viewport meta tag instead of a fixed
        // device-width layout.
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);

        webSettings.setBlockNetworkImage(false);

        webSettings.setGeolocationEnabled(true); // set false to disable location api

        // Passes the largest long value as the app cache size cap.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //webView处理https请求，允许混合内容
        webSettings.setMixedContentMode(0);

        // createInstance has to come before getInstance; sync then pushes the current cookie state
        // to storage.
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();

        // 在UA后追加应用标识及版本
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " GHAPP_Android_V2_" + AppUtils.getAppVersionName());

        // The crash SDK drives the view through this adapter. It enables JavaScript through the
        // settings object passed to this method, and it injects its own JS interface and reads the
        // URL and content description through this view.
        CrashReport.WebViewInterface mX5CrashReportInterface = new CrashReport.WebViewInterface() {
            //调用WebSettings的相关接口
            @Override
            public void setJavaScriptEnabled(boolean arg0) {
                webSettings.setJavaScriptEnabled(arg0);
            }
            //添加JS接口
            @Override
            public void addJavascriptInterface(H5JavaScriptInterface arg0, String arg1) {
                EbizWebView.this.addJavascriptInterface(arg0,arg1);
            }
            //调用WebView的相关接口
            @Override
            public String getUrl() {
                return EbizWebView.this.getUrl();
            }
            @Override
            public void loadUrl(String arg0) {
                EbizWebView.this.loadUrl(arg0);
            }
            @Override
            public CharSequence getContentDescription() {
                return EbizWebView.this.getContentDescription();
            }
        };
        // Kept in the field so that hosting pages can fetch it through getX5CrashReportInterface
        // and hand it to the crash SDK.
        mX5WebViewInterface = mX5CrashReportInterface;
    }

    @Override
    public void registerCustomHandlers() {
        // DefaultHandler receives messages the page sends without a handler name.
        setDefaultHandler(new DefaultHandler());

        // Checks the token first. On success it replies with WebJsModel JSON that holds the token
        // read from the user-info service, not the data passed to onSuccess. On failure it opens
        // login and never answers the page's callback.
        registerHandler("getToken", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---GET_TOKEN--->data=%s", data);
            TokenManager.checkToken(mWebPage.getActivity(), new RequestCallback() {
                @Override
                public void onSuccess(String data) {
                    WebJsModel jsModel = new WebJsModel();
                    jsModel.setToken(RouteManager.getInstance().getUserInfoService().getToken());
                    function.onCallBack(JSON.toJSONString(jsModel));
                }

                @Override
                public void onFailure(Throwable throwable) {
                    RouteManager.getInstance().getUserInfoService().startLogin(mWebPage.getActivity(), false);
                }
            });
        });

        // Payload is an EbizRoute. The tab tag comes from the page, or from TabConfigStore when
        // the page has none, and it is written only when the route has an extra. Navigation still
        // runs for a route without an extra; an empty payload does nothing.
        registerHandler("bridge", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---BRIDGE--->data=%s", data);
            if (!TextUtils.isEmpty(data)) {
                EbizRoute ebizRoute = JSON.parseObject(data, EbizRoute.class);
                String tabTag = mWebPage.getMainTabTag();
                if (TextUtils.isEmpty(tabTag)) {
                    tabTag = TabConfigStore.loadTabTag();
                }
                if (ebizRoute != null && ebizRoute.getExtra() != null) {
                    ebizRoute.getExtra().setTabTag(tabTag);
                }
                AppLogger.debug("WebView----registerHandler---BRIDGE--->mainTabTag=%s", tabTag);
                RouteManager.getInstance().navigation(mWebPage.getActivity(), ebizRoute);
            }
        });

        // The bridge callback is stored inside the extra, so the share route can report its result
        // back to the page later. The flag tells RouteManager which share flow to run.
        registerHandler("share", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---SHARE--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            RouteExtraModel routeExtra = JSON.parseObject(data, RouteExtraModel.class);
            routeExtra.setCallBackFun(function);

            EbizRoute ebizRoute = new EbizRoute();
            ebizRoute.setFlag("share");
            ebizRoute.setExtra(routeExtra);

            RouteManager.getInstance().navigation(mWebPage.getActivity(), ebizRoute);
        });

        // Same flow as "share", but with the "share2" flag, so RouteManager can run a different
        // share target.
        registerHandler("share2", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---SHARE2--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            RouteExtraModel routeExtra = JSON.parseObject(data, RouteExtraModel.class);
            routeExtra.setCallBackFun(function);

            EbizRoute ebizRoute = new EbizRoute();
            ebizRoute.setFlag("share2");
            ebizRoute.setExtra(routeExtra);

            RouteManager.getInstance().navigation(mWebPage.getActivity(), ebizRoute);
        });

        // Unlike the other share handlers, no callback is attached to the extra, so the page gets
        // no reply from this route.
        registerHandler("share_card", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---SHARE_CARD--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            EbizRoute ebizRoute = new EbizRoute();
            ebizRoute.setFlag("share_card");
            ebizRoute.setExtra(JSON.parseObject(data, RouteExtraModel.class));

            RouteManager.getInstance().navigation(mWebPage.getActivity(), ebizRoute);
        });

        // The payload is not parsed here. The raw JSON string is stored as the extra's content,
        // and the route decides how to read it.
        registerHandler("share_common", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---SHARE_COMMON--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            RouteExtraModel routeExtra = new RouteExtraModel();
            routeExtra.setCallBackFun(function);
            routeExtra.setContent(data);

            EbizRoute ebizRoute = new EbizRoute();
            ebizRoute.setFlag("share_common");
            ebizRoute.setExtra(routeExtra);

            RouteManager.getInstance().navigation(mWebPage.getActivity(), ebizRoute);
        });

        // Same pattern as "share": the payload is parsed into an extra that carries the callback,
        // and navigation uses the "share_wx" flag.
        registerHandler("share_wx", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---SHARE_WX--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            RouteExtraModel routeExtra = JSON.parseObject(data, RouteExtraModel.class);
            routeExtra.setCallBackFun(function);

            EbizRoute ebizRoute = new EbizRoute();
            ebizRoute.setFlag("share_wx");
            ebizRoute.setExtra(routeExtra);

            RouteManager.getInstance().navigation(mWebPage.getActivity(), ebizRoute);
        });

        // The payload gives the file name and URL. The download itself runs only after the storage
        // permission is granted, in downloadFile.
        registerHandler("download", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---DOWNLOAD--->data=%s", data);
            if (!TextUtils.isEmpty(data)) {
                RouteExtraModel extraModel = JSON.parseObject(data, RouteExtraModel.class);
                downloadFile(extraModel);
            }
        });

        // Routes a report to a viewer through the "view_report" flag. The log tag says TBS_READER
        // although the handler name differs.
        registerHandler("view_report", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---TBS_READER--->data=%s", data);
            if (!TextUtils.isEmpty(data)) {
                EbizRoute ebizRoute = new EbizRoute();
                ebizRoute.setFlag("view_report");
                ebizRoute.setExtra(JSON.parseObject(data, RouteExtraModel.class));
                RouteManager.getInstance().navigation(mWebPage.getActivity(), ebizRoute);
            }
        });

        // The payload is ignored; handleLogout calls the server before it returns the user to
        // login.
        registerHandler("logout", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---LOGOUT--->data=%s", data);
            handleLogout();
        });

        // Passes true as startLogin's second argument, while the getToken failure path passes
        // false.
        registerHandler("login", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---LOGIN--->data=%s", data);
            RouteManager.getInstance().getUserInfoService().startLogin(mWebPage.getActivity(), true);
        });

        // No payload is used; the route is built from the flag alone.
        registerHandler("setPassword", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---SET_PWD--->data=%s", data);
            EbizRoute ebizRoute = new EbizRoute("setPassword");
            RouteManager.getInstance().navigation(mWebPage.getActivity(), ebizRoute);
        });

        // Expects {"event","label","extra"}. A missing "extra" object becomes an empty map, so the
        // analytics call always gets a non-null map. getInnerMap passes on fastjson's backing map.
        registerHandler("track", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---TRACK--->data=%s", data);
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = JSON.parseObject(data);
                String evName = jsonObject.getString("event");
                String label = jsonObject.getString("label");
                JSONObject extJsonObj = jsonObject.getJSONObject("extra");
                Map<String,Object> ext = extJsonObj != null ? extJsonObj.getInnerMap() : new HashMap<>();

                TCAgent.onEvent(mWebPage.getActivity(),evName, label, ext);
            }
        });

        // Expects {"system","number"}. An empty number stops the handler early, and a system other
        // than "tel" or "sms" does nothing.
        registerHandler("callSystem", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---CALl_SYSTEM--->data=%s", data);
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = JSON.parseObject(data);
                String system = jsonObject.getString("system");
                String number = jsonObject.getString("number");
                if (TextUtils.isEmpty(number)) {
                    return;
                }
                if ("tel".equals(system)) {
                    RouteManager.getInstance().navigationCallPhone(mWebPage.getActivity(), number);
                } else if ("sms".equals(system)) {
                    RouteManager.getInstance().navigationSendSms(mWebPage.getActivity(), number);
                }
            }
        });

        // Delegates the update check to RouteManager with the host activity; the payload is
        // ignored.
        registerHandler("app_update", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---APP_UPDATE--->data=%s", data);
            RouteManager.getInstance().handleAppUpdate(mWebPage.getActivity());
        });

        // A toast request travels as a route, so RouteManager decides how to show the parsed
        // extra.
        registerHandler("webview_toast", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---WEBVIEW_TOAST--->data=%s", data);
            if (!TextUtils.isEmpty(data)) {
                RouteExtraModel routeExtra = JSON.parseObject(data, RouteExtraModel.class);

                EbizRoute ebizRoute = new EbizRoute();
                ebizRoute.setFlag("webview_toast");
                ebizRoute.setExtra(routeExtra);

                RouteManager.getInstance().navigation(mWebPage.getActivity(), ebizRoute);
            }
        });

        // Returns the cached location string when one exists. Otherwise it takes a fresh fix,
        // which also refills the cache for later calls.
        registerHandler("getLocation", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---LOCATION--->data=%s", data);
            String lbsData = AMapConfig.getLocationData();
            if (TextUtils.isEmpty(lbsData)) {
                getLocation(function);
            } else {
                function.onCallBack(lbsData);
            }
        });

        // Unlike getLocation, this handler always skips the cache and requests a new fix.
        registerHandler("refreshLocation", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---REFRESH_LOCATION--->data=%s", data);
            getLocation(function);
        });

        registerHandler("getDeviceModel", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---DEVICE_MODEL--->data=%s|%s", data, Build.MODEL);
            // Replies with the bare model string, not JSON.
            function.onCallBack(Build.MODEL);
        });

        // Parses the payload and routes it with the "live_enter" flag; an empty payload does
        // nothing.
        registerHandler("live_enter", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---LIVE_ENTER--->data=%s", data);
            if (!TextUtils.isEmpty(data)) {
                RouteExtraModel routeExtra = JSON.parseObject(data, RouteExtraModel.class);

                EbizRoute ebizRoute = new EbizRoute();
                ebizRoute.setFlag("live_enter");
                ebizRoute.setExtra(routeExtra);

                RouteManager.getInstance().navigation(mWebPage.getActivity(), ebizRoute);
            }
        });

        // Same pattern as "live_enter", with the "video_enter" flag.
        registerHandler("video_enter", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---VIDEO_ENTER--->data=%s", data);
            if (!TextUtils.isEmpty(data)) {
                RouteExtraModel routeExtra = JSON.parseObject(data, RouteExtraModel.class);

                EbizRoute ebizRoute = new EbizRoute();
                ebizRoute.setFlag("video_enter");
                ebizRoute.setExtra(routeExtra);

                RouteManager.getInstance().navigation(mWebPage.getActivity(), ebizRoute);
            }
        });

        registerHandler("updateUserInfo", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---UPDATE_USER_INFO--->data=%s", data);
            // Posts an EventMessage with code 10021 on the event bus; subscribers that match that
            // code react to it, and the page gets no reply.
            EventBusManager.getInstance().post(new EventMessage<>(10021));
        });

        registerHandler("placeholder_hide", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---HIDE_PLACE_HOLDER--->data=%s", data);
            // A fragment host hides its skeleton and an activity host shows its content view. Any
            // other page type ignores the call.
            if(mWebPage instanceof EbizBaseFragment) {
                ((EbizBaseFragment) mWebPage).hideSkeletonScreen();
            } else if(mWebPage instanceof EbizBaseActivity) {
                ((EbizBaseActivity) mWebPage).showContentView();
            }
        });

        // Needs a non-empty "url" in the payload. The image is saved only after the storage
        // permission is granted, and the page's callback is never answered.
        registerHandler("image_save", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---IMAGE_SAVE--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            RouteExtraModel extraModel = JSON.parseObject(data, RouteExtraModel.class);
            if(extraModel == null || TextUtils.isEmpty(extraModel.getUrl())) {
                return;
            }
            // The view's context is cast to FragmentActivity for RxPermissions, so this view must
            // be created with such an activity as its context.
            PermissionUtil.requestExternalStorage(new PermissionUtil.PermissionCallback() {
                @Override
                public void onRequestPermissionSuccess() {
                    saveImage(extraModel.getUrl());
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    AppLogger.debug("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                    ToastUtils.showLong("获取存储权限失败，请开启权限后再试");
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    AppLogger.debug("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                    ToastUtils.showLong("获取存储权限失败，请开启权限后再试");
                }
            }, new RxPermissions((FragmentActivity) getContext()), ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler());
        });

        // Needs a non-null "images" list. After the permission is granted, ImageDownloadManager
        // runs the downloads, and its completion callback replies "1" to the page.
        registerHandler("image_saves", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---IMAGE_SAVES--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            RouteExtraModel extraModel = JSON.parseObject(data, RouteExtraModel.class);
            if(extraModel == null || extraModel.getImages() == null) {
                return;
            }
            PermissionUtil.requestExternalStorage(new PermissionUtil.PermissionCallback() {
                @Override
                public void onRequestPermissionSuccess() {
                    new ImageDownloadManager(() -> {
                        if (function != null) {
                            function.onCallBack("1");
                        }
                    }).startDownload(extraModel.getImages());
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    AppLogger.debug("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                    ToastUtils.showLong("获取存储权限失败，请开启权限后再试");
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    AppLogger.debug("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                    ToastUtils.showLong("获取存储权限失败，请开启权限后再试");
                }
            }, new RxPermissions((FragmentActivity) getContext()), ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler());


        });

        // If the package is installed, the app is launched. If not, a toast asks the user to
        // install it, but only when an app name is given; with no name the call fails silently.
        registerHandler("openOtherApp", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---OPEN_OTHER_APP--->data=%s", data);
            if(TextUtils.isEmpty(data)) {
                return;
            }
            RouteExtraModel extraModel = JSON.parseObject(data, RouteExtraModel.class);
            if(extraModel == null || TextUtils.isEmpty(extraModel.getPackageName())) {
                return;
            }
            if(AppUtils.isAppInstalled(extraModel.getPackageName())){
                AppUtils.launchApp(extraModel.getPackageName());
            }else if (!TextUtils.isEmpty(extraModel.getAppName())) {
                ToastUtils.showShort(String.format("请先安装%s", extraModel.getAppName()));
            }
        });

        // Copies the extra's "content" field; an empty payload or an empty content does nothing.
        registerHandler("copyToClipboard", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---COPY_CLIPBOARD--->data=%s", data);
            if(TextUtils.isEmpty(data)) {
                return;
            }
            RouteExtraModel extraModel = JSON.parseObject(data, RouteExtraModel.class);
            if(extraModel == null || TextUtils.isEmpty(extraModel.getContent())) {
                return;
            }
            ClipboardUtil.copy(extraModel.getContent());
        });

        // An empty payload is answered at once with FaceVerifier's failure result, so the page is
        // not left waiting; otherwise faceCheck runs.
        registerHandler("face_check", (data, function) -> {
            AppLogger.debug("WebView----registerHandler---FACE_CHECK--->data=%s", data);
            if(TextUtils.isEmpty(data)) {
                function.onCallBack(FaceVerifier.failureResult());
                return;
            }
            faceCheck(data, function);
        });
    }

    /**
     * FaceVerifier receives the raw payload and the callback after the storage permission is
     * granted. If the permission is denied, only a toast is shown and the page's callback is not
     * answered.
     */
    private void faceCheck(String data, CallBackFunction callBackFunction) {
        PermissionUtil.requestExternalStorage(new PermissionUtil.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                FaceVerifier.checkFace(mWebPage.getActivity(), data, callBackFunction);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showLong("获取存储权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                ToastUtils.showLong("获取存储权限失败，请开启权限后再试");
            }
        }, new RxPermissions(mWebPage.getActivity()), ArmsUtils.obtainAppComponentFromContext(mWebPage.getActivity()).rxErrorHandler());
    }

    /**
     * Permission gate for the "download" handler. Success hands the model to startDownLoad;
     * denial, including "never ask again", shows a toast.
     */
    private void downloadFile(final RouteExtraModel extraModel) {
        PermissionUtil.requestExternalStorage(new PermissionUtil.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                AppLogger.debug("权限校验  onRequestPermissionSuccess");
                startDownLoad(extraModel);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                AppLogger.debug("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                ToastUtils.showLong("获取存储权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                AppLogger.debug("权限校验  onRequestPermissionFailureWithAskNeverAgain=%s", JSON.toJSONString(permissions));
                ToastUtils.showLong("获取存储权限失败，请开启权限后再试");
            }
        }, new RxPermissions((FragmentActivity) getContext()), ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler());
    }

    /**
     * On permission success it builds a one-shot client that resolves the address. The previous
     * client is destroyed first, so two requests in a row never leave two clients running. A fix
     * replies with {"city","longitude","latitude"} as a JSON string, stores that same string in
     * AMapConfig as the cache, and then stops the client.
     */
    private void getLocation(final CallBackFunction function){
        PermissionUtil.requestPermission(new PermissionUtil.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                LocationClient.LocationBuilder builder = new LocationClient.LocationBuilder(getContext());
                builder.setNeedAddress(true);
                builder.setOnceLocation(true);
                if (aMapLBS != null) {
                    aMapLBS.destroy();
                }
                aMapLBS = builder.build();
                aMapLBS.startLocation(new LocationListener() {
                    @Override
                    public void onSuccess(LBSBean lbsBean) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("city", lbsBean.city);
                        jsonObject.put("longitude", lbsBean.longitude);
                        jsonObject.put("latitude", lbsBean.latitude);
                        AMapConfig.setLocationData(jsonObject.toJSONString());
                        function.onCallBack(jsonObject.toJSONString());
                        // The null check covers the case where release destroyed the client while
                        // the fix was in progress.
                        if (aMapLBS != null) {
                            aMapLBS.stopLocation();
                        }
                    }

                    @Override
                    public void onFailure(LBSBean lbsBean, String msg) {

                    }
                });
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showShort("获取定位权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                ToastUtils.showShort("获取定位权限失败，请开启权限后再试");
            }
        }, new RxPermissions(mWebPage.getActivity()), ArmsUtils.obtainAppComponentFromContext(mWebPage.getActivity()).rxErrorHandler(), LocationPermissionUtil.getPermissions(mWebPage.getActivity()));
    }

    /**
     * Calls the logout API with the URL from app config and the current token. The page's activity
     * must be an IView, because applySchedulers receives it through a cast.
     */
    private void handleLogout(){
        AppConfigService appConfig = RouteManager.getInstance().getAppConfigService();
        UserInfoService userInfoService = RouteManager.getInstance().getUserInfoService();
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mWebPage.getActivity());
        ApiService apiService = appComponent.repositoryManager().obtainRetrofitService(ApiService.class);
        apiService.checkUnbind(appConfig.getApiConfig().getLogoutApi(), userInfoService.getToken(), "")
                .compose(RequestUtils.applySchedulers((IView) mWebPage.getActivity(),false))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResp baseResp) {

                    }

                    // onComplete runs only when the request finishes without error. Only then does
                    // the user go back to login and the host activity close; errors go to the
                    // shared rxErrorHandler, and the page stays open.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        userInfoService.startLogin(mWebPage.getActivity(), false);
                        mWebPage.getActivity().finish();
                    }
                });
    }

    private void startDownLoad(RouteExtraModel extraModel) {
        // The file name and URL from the bridge payload go to the download service, which is
        // started with this view's context.
        DownloadFileService.startDownload(getContext(), extraModel.getName(), extraModel.getUrl() );
    }

    /**
     * Teardown order matters. The view is detached from its parent, its children are removed,
     * blank content replaces the page, the clients are cleared so no callbacks reach the host, and
     * then the engine is destroyed. Last, any location client is destroyed.
     */
    public void release() {
        final ViewParent parent = this.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }

        removeAllViews();
        loadUrl("about:blank");
        setWebChromeClient(null);
        setWebViewClient(null);
        destroy();
        if (aMapLBS != null) {
            aMapLBS.destroy();
        }
    }

    /**
     * Loads the URL as a drawable through ImageLoader2. Only a ready, non-null result is converted
     * to a bitmap and saved to the directory that BitmapFileUtils chooses. A successful save shows
     * the album toast; load or save errors are ignored without a message.
     */
    final void saveImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader2.loadDrawable(mWebPage.getActivity(), url, new ImageLoader2.ImageSaveCallback() {
            @Override
            public void saveSuccess(boolean isReady, Drawable drawable) {
                if(isReady && drawable != null){
                    String saveDir = BitmapFileUtils.getSaveDir(mWebPage.getActivity());
                    Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.drawable2Bitmap(drawable);
                    BitmapFileUtils.saveBitmap(mWebPage.getActivity(), saveDir, bitmap, new BitmapFileUtils.BitmapSaveCallback() {
                        @Override
                        public void onSaveSucceed(String path) {
                            ToastUtils.showShort(R.string.saved_system_album);
                        }

                        @Override
                        public void onSaveFailed(Exception e) {

                        }
                    });
                }
            }

            @Override
            public void saveError() {

            }
        });
    }
}
