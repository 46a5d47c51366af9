/*
 * RouteManager turns app route requests into actions. navigation(Context, EbizRoute) is the
 * central path. It first handles flags that act in place: scanning, share dialogs, WeChat sharing,
 * share cards, toasts and tab switching. Every other flag is looked up in the router table that
 * initRouterConfig stores in DeviceUtils, and the mapped ARouter path opens with the extra model
 * under the key "extra". The remaining methods look up services by ARouter path or run
 * permission-gated system actions (camera, picker, calls, SMS, contacts). The only shared state is
 * the lazily created singleton and the fixed list of H5 flags.
 */
package com.cytelor.life.commonsdk.route;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ResourceUtils;
import com.calvatra.arms.integration.EventBusManager;
import com.calvatra.arms.utils.ArmsUtils;
import com.calvatra.arms.utils.PermissionUtil;
import com.calvatra.imagepicker.bean.ImageItem;
import com.calvatra.imagepicker.ui.ImageGridActivity;
import com.calvatra.imagepicker.ui.ImagePreviewActivity;
import com.cytelor.life.commonres.dialog.CommonDialog;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.core.AppUpdateHelper;
import com.cytelor.life.commonsdk.core.LocalConfigStore;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.model.tab.TabCallJs;
import com.cytelor.life.commonsdk.mvp.model.AppUpdateModel;
import com.cytelor.life.commonsdk.mvp.model.entity.ShareEntity;
import com.cytelor.life.commonsdk.mvp.ui.dialog.Share2Dialog;
import com.cytelor.life.commonsdk.mvp.ui.dialog.ShareCommonDialog;
import com.cytelor.life.commonsdk.utils.BitmapFileUtils;
import com.cytelor.life.commonsdk.utils.ClipboardUtil;
import com.cytelor.life.commonsdk.utils.DeviceUtils;
import com.cytelor.life.commonsdk.utils.ToastUtils;
import com.cytelor.life.commonservice.appconfig.service.AppConfigService;
import com.cytelor.life.commonservice.appparameter.service.EnvironmentService;
import com.cytelor.life.commonservice.login.service.LoginCallback;
import com.cytelor.life.commonservice.login.service.OneLoginService;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.commonservice.msg.service.MsgService;
import com.cytelor.life.commonservice.push.PushService;
import com.cytelor.life.commonservice.tab.TabService;
import com.cytelor.tencentkit.wechat.ui.ShareDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import share.kit.wechat.core.ShareParams;
import share.kit.wechat.core.manager.ShareManager;

import java.util.ArrayList;
import java.util.List;

public class RouteManager {

    /***
     * H5 页面的 flag
     */
    private static String[] H5_FLAGS = {
            "h5",//H5详情
            "static_h5",//静态H5
            "friend_h5",//邀请好友H5
            "final_h5",//最终h5
            "terms_h5",//条款h5
            "xxpl_h5",//信息披露
            "pwd_h5",//修改交易密码
            "full_h5"//h5全屏Activity
    };

    /**
     * Holder idiom: INSTANCE is built when RouterManagerHolder is first initialised, which happens
     * on the first getInstance() call. JVM class initialisation makes that creation happen once,
     * without explicit locking.
     */
    private static class RouterManagerHolder {
        private static RouteManager INSTANCE = new RouteManager();
    }

    private RouteManager() {

    }

    /***
     * 检测h5的flag
     *
     * @param flag
     * @return
     */
    private boolean checkH5Flag(String flag) {
        // Linear, case-sensitive scan over the H5 flag list. A null flag returns false, because
        // equals(null) is false for every entry.
        for (String h5_flag : H5_FLAGS) {
            if (h5_flag.equals(flag) == true) {
                return true;
            }
        }
        return false;
    }

    public static RouteManager getInstance() {
        return RouterManagerHolder.INSTANCE;
    }

    private ShareParams getShareManger(RouteExtraModel routeExtraModel) {
        // Picks the share image. A non-empty image overrides a non-empty img. For example, img
        // "a.png" with image "b.png" gives "b.png". If both are empty the builder receives "".
        String imageUrl = "";
        if (!TextUtils.isEmpty(routeExtraModel.getImg())) {
            imageUrl = routeExtraModel.getImg();
        }
        if (!TextUtils.isEmpty(routeExtraModel.getImage())) {
            imageUrl = routeExtraModel.getImage();
        }

        ShareParams.Builder builder = new ShareParams.Builder();
        // The WeChat app id is read from AppConfigService on each call, so every share uses the
        // current config. All other fields are copied as-is from the extra model.
        builder.setAppId(getInstance().getAppConfigService().getApiConfig().getWxAppId());
        builder.setTitle(routeExtraModel.getTitle());
        builder.setUrl(routeExtraModel.getUrl());
        builder.setContent(routeExtraModel.getContent());
        builder.setDescription(routeExtraModel.getDescription());
        builder.setText(routeExtraModel.getText());
        builder.setBitmap(routeExtraModel.getBitmap());
        builder.setBase64(routeExtraModel.getBase64());
        builder.setImage(imageUrl);
        builder.setShareType(routeExtraModel.getShareType());
        builder.setPoster(routeExtraModel.getPoster());
        builder.setCard(routeExtraModel.getCard());
        return builder.build();
    }


    /***
     * 获取相对应的url地址
     * @return
     */
    private String getUrlRote(String url) {
        // Only lower-case "http:" or "https:" prefixes count as absolute. Such URLs return
        // unchanged, while anything else, including "", is joined onto an environment base URL.
        if (url.startsWith("http:") == true || url.startsWith("https:") == true) {
            return url;
        }
        String baseUrl = null;
        // The environment tag selects the splash-config base URL. DAT and STG have their own URLs,
        // and PRD or any unrecognised tag falls back to the PRD URL.
        String configTag = getInstance().getAppConfigService().getEnvTag();
        switch (configTag) {
            case "DAT":
                baseUrl = LocalConfigStore.getSplashConfig().getDatUrl();
                break;
            case "STG":
                baseUrl = LocalConfigStore.getSplashConfig().getStgUrl();
                break;
            case "PRD":
                baseUrl = LocalConfigStore.getSplashConfig().getPrdUrl();
                break;
            default:
                baseUrl = LocalConfigStore.getSplashConfig().getPrdUrl();
                break;
        }

        timber.log.Timber.d("Route---->baseUrl=%s", baseUrl);
        if (url.startsWith("/") == true) {
            return baseUrl + url;
        } else {
            return baseUrl + "/" + url;
        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. Any exception thrown by startActivity,
     * such as no handler being installed, is caught and printed, so the caller sees no failure.
     */
    public static void outBrowser(Context _context, String url) {
        try {
            Intent _intent = new Intent();
            _intent.setAction(Intent.ACTION_VIEW);
            _intent.setData(Uri.parse(url));
            _context.startActivity(_intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 通用分享返回处理
     * @param routeExtraModel
     * @param type 分享方式，-1 为下载
     */
    private void shareCallBack(RouteExtraModel routeExtraModel, int type, boolean imgSuccess) {
        // Does nothing when the route carries no JS callback. Otherwise it builds the JSON by
        // hand. For example, type 1 with imgSuccess false sends {"shareToType":1,"imgSuccess":0},
        // and a completed download sends type -1 with imgSuccess 1.
        if (routeExtraModel.getCallBackFun() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{");

            stringBuilder.append("\"shareToType\":").append(type).append(",");
            stringBuilder.append("\"imgSuccess\":").append(imgSuccess ? "1" : "0");
            stringBuilder.append("}");

            routeExtraModel.getCallBackFun().onCallBack(stringBuilder.toString());
        }
    }

    /***
     * 权限管理提示用户去开启权限
     *
     * @param activity
     * @param content
     */
    private void showPermissionDialog(final FragmentActivity activity, String content) {
        // The positive button opens this package's system app-details screen, where the user can
        // grant permissions. FLAG_ACTIVITY_NEW_TASK is added to that intent.
        if (activity == null) {
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(content);
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("去开启", (dialog, which) -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
            dialog.dismiss();
        });
        builder.create().show();
    }


    /*********************************扫一扫**************************************/
    private void startQrCodeScanner(final FragmentActivity activity) {
        // Requests camera permission through PermissionUtil with RxPermissions bound to this
        // activity. Both denial callbacks show the same toast. Only on success is the scanner
        // route opened, with no extra.
        PermissionUtil.launchCamera(new PermissionUtil.PermissionCallback() {
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                com.blankj.utilcode.util.ToastUtils.showShort("获取相机权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                com.blankj.utilcode.util.ToastUtils.showShort("获取相机权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionSuccess() {
                getInstance().navigation("/home/QrCodeScanActivity");
            }
        }, new RxPermissions(activity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler());

    }

    /********************************下面代码是服务的路由实现***********************************************/


    public AppConfigService getAppConfigService() {
        // Each service getter does a fresh ARouter lookup by path and casts the result to the
        // interface. A path registered for another type would fail at the cast.
        return (AppConfigService) ARouter.getInstance().build("/debug/service/AppConfigService").navigation();
    }

    public EnvironmentService getEnvironmentService() {
        return (EnvironmentService) ARouter.getInstance().build("/splash/service/EnvironmentService").navigation();
    }

    public MsgService getMsgService() {
        return (MsgService) ARouter.getInstance().build("/mine/service/MsgService").navigation();
    }

    /***
     * 一键登陆服务
     *
     * @return
     */
    public OneLoginService getOneLoginService() {
        return (OneLoginService) ARouter.getInstance().build("/login/service/OneLoginService").navigation();
    }

    public PushService getPushService() {
        return (PushService) ARouter.getInstance().build("/push/service/PushService").navigation();
    }

    public TabService getTabService() {
        return (TabService) ARouter.getInstance().build("/main/service/TabService").navigation();
    }

    public UserInfoService getUserInfoService() {
        return (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    }

    /***
     * 检查应用更新
     *
     * @param activity
     */
    public void handleAppUpdate(FragmentActivity activity) {
        // Fetches update info and hands it to checkUpdate with true. A failed fetch is ignored
        // without any message.
        AppUpdateHelper.fetchUpdateInfo(activity, new AppUpdateHelper.UpdateInfoCallback() {
            @Override
            public void getInfoSuccess(AppUpdateModel appUpdateModel) {
                AppUpdateHelper.checkUpdate(activity, appUpdateModel, true);
            }

            @Override
            public void getInfoFailure(Throwable throwable) {

            }
        });
    }

    /***
     * 初始化路由配置表
     */
    public void initRouterConfig() {
        // Reads assets/router_table.json as a string and stores it in DeviceUtils.
        // navigation(Context, EbizRoute) reads it back through DeviceUtils.getRouterTable() to map
        // flags to paths, so this must run before routing by flag.
        DeviceUtils.setRouterTable(ResourceUtils.readAssets2String("router_table.json"));
    }

    /**
     * 页面跳转
     *
     * @param context
     * @param routeModel
     */
    public void navigation(Context context, EbizRoute routeModel) {
        // A null route, an empty flag or a null router table ends routing with no action.
        if (routeModel == null) {
            return;
        }
        final String flag = routeModel.getFlag();
        JSONObject routeTable = DeviceUtils.getRouterTable();
        if (TextUtils.isEmpty(flag) == true || routeTable == null) {
            return;
        }
        RouteExtraModel extra = routeModel.getExtra();

        // A missing extra is replaced by an empty model, so the branches below never null-check
        // it.
        if (extra == null) {
            extra = new RouteExtraModel();
        }
        // When the caller gives no tab tag, the stored main tab tag is filled in before any branch
        // runs. Every branch therefore sees a tab tag.
        if (TextUtils.isEmpty(extra.getTabTag()) == true) {
            String mainTabTag = TabConfigStore.loadTabTag();
            timber.log.Timber.d("mainTabTag=%s", mainTabTag);
            extra.setTabTag(mainTabTag);
        }
        // Lambdas and anonymous callbacks below need an effectively final reference, so the
        // possibly replaced extra is captured here.
        final RouteExtraModel finalExtra = extra;

        // The scan and share flags act only when context is a FragmentActivity. With any other
        // context they fall through to the router-table lookup.
        if (context instanceof FragmentActivity && "scan".equals(flag)) {
            startQrCodeScanner((FragmentActivity) context);
            return;
        } else if (context instanceof FragmentActivity && "share".equals(flag)) {
            final FragmentActivity activity = (FragmentActivity) context;
            ShareDialog fragment = new ShareDialog();
            fragment.setData(getShareManger(extra));
            // The dialog reports the chosen share target back to the JS callback with imgSuccess
            // false.
            fragment.setOnShareListener(shareToType -> shareCallBack(finalExtra, shareToType, false));
            fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
            return;
        } else if (context instanceof FragmentActivity && "share2".equals(flag)) {
            final FragmentActivity activity = (FragmentActivity) context;
            Share2Dialog fragment = new Share2Dialog();
            fragment.setData(getShareManger(extra));
            fragment.setSendWayListener(shareToType -> shareCallBack(finalExtra, shareToType, false));
            fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
            return;
        } else if (context instanceof FragmentActivity && "share_common".equals(flag)) {
            final FragmentActivity activity = (FragmentActivity) context;
            ShareCommonDialog fragment = new ShareCommonDialog();
            String content = extra.getContent();
            // share_common needs the content to hold ShareEntity JSON. With empty content the
            // dialog is not shown at all.
            if (TextUtils.isEmpty(content)) {
                return;
            }

            ShareEntity shareEntity = JSON.parseObject(content, ShareEntity.class);
            fragment.setData(shareEntity);
            fragment.setShareListener(new ShareCommonDialog.ShareCallback() {
                @Override
                public void saveSuccess() {
                    // A finished image save shows a local toast when there is no JS callback.
                    // Otherwise it reports type -1 with imgSuccess true.
                    if (finalExtra.getCallBackFun() == null) {
                        com.blankj.utilcode.util.ToastUtils.showShort("图片下载完成");
                        return;
                    }
                    shareCallBack(finalExtra, -1, true);
                }

                @Override
                public void sendWay(int type) {
                    shareCallBack(finalExtra, type, false);
                }
            });

            fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
            return;
        } else if (context instanceof FragmentActivity && "share_wx".equals(flag)) {
            // getType() must be non-null here, because equals is called on it. Only the exact
            // value "wx_friend" selects scene 0.
            boolean wxFriendFlag = extra.getType().equals("wx_friend");
            // A non-friend type with shareType 1 saves the share image to a file and shares that
            // file. It then reports shareToType 0.
            if (wxFriendFlag == false && extra.getShareType() == 1) {
                String path = BitmapFileUtils.saveShareImage(context);
                ShareManager.getInstance().shareImage(context, getShareManger(extra), path);
                shareCallBack(extra, 0, false);
                return;
            }

            //复制到剪切板
            if (TextUtils.isEmpty(extra.getContent()) == false) {
                // Non-empty content is copied to the clipboard before sharing, and a toast tells
                // the user.
                ClipboardUtil.copy(extra.getContent());
                com.blankj.utilcode.util.ToastUtils.showShort("内容已经复制到剪切板");
            }
            // The scene passed to ShareManager matches the type reported back. "wx_friend" gives 0
            // for both, and any other type gives 1 for both.
            ShareManager.getInstance().share(context, getShareManger(extra), wxFriendFlag == true ? 0 : 1);
            shareCallBack(extra, wxFriendFlag == true ? 0 : 1, false);
            return;
        } else if ("share_card".equals(flag)) {
            // An "h5" type with a URL opens that URL in the web view instead of the share page.
            if ("h5".equals(extra.getType()) && !TextUtils.isEmpty(extra.getUrl())) {
                navigation("/webview/WebViewActivity", new RouteExtraModel(extra.getUrl()));
            } else {
                // A null or empty width leaves the default; other text must be numeric, because
                // Float.parseFloat throws on it. content is overwritten with the JSON of getExtra()
                // before ShareActivity opens.
                if (!TextUtils.isEmpty(extra.getWidth())) {
                    extra.setImgWidth(Float.parseFloat(extra.getWidth()));
                }
                extra.setContent(JSON.toJSONString(extra.getExtra()));
                navigation("/sdk/ShareActivity", extra);
            }
            return;
        } else if ("webview_toast".equals(flag)) { //H5 toast
            if (!TextUtils.isEmpty(extra.getContent())) {
                com.blankj.utilcode.util.ToastUtils.showShort(extra.getContent());
            }
            return;
        } else if ("tabbar".equals(flag) && !TextUtils.isEmpty(extra.getPos())) { //切换 TabBar
            // MainActivity is opened first when it is not already on top, so the posted event has
            // a main screen to act on.
            if (!"MainActivity".equals(com.blankj.utilcode.util.ActivityUtils.getTopActivity().getClass().getSimpleName())) {
                navigation("/main/MainActivity");
            }
            String mainFlag = "right";
            // Known positions pass through unchanged. Any other value, such as "center", becomes
            // "home".
            switch (extra.getPos()) {
                case "left":
                    mainFlag = "left";
                    break;
                case "mid":
                    mainFlag = "mid";
                    break;
                case "right":
                    mainFlag = "right";
                    break;
                case "mine":
                    mainFlag = "mine";
                    break;
                case "home":
                    mainFlag = "home";
                    break;
                default:
                    mainFlag = "home";
                    break;
            }
            TabCallJs tabCallJs = new TabCallJs();
            tabCallJs.setMainFlag(mainFlag);
            tabCallJs.setJsModel(extra.getCallback());
            // Sends the chosen tab flag and the JS callback model on EventBusManager with event
            // code 10019.
            EventBusManager.getInstance().post(new EventMessage<>(10019, tabCallJs));
            return;
        }

        // pageName is null when the flag has no entry in the table. navigation(String, ...) then
        // does nothing, so unknown flags are silently dropped.
        String pageName = (String) routeTable.get(flag);
        // For H5 flags, a URL containing that host text is handed to ToastUtils.openUrl and no
        // page opens. Otherwise a route that requires login opens the login flow instead of the
        // page when no user is logged in.
        if (checkH5Flag(flag)) {
            if (!TextUtils.isEmpty(extra.getUrl()) && extra.getUrl().contains("m.app.so.com")) {
                ToastUtils.openUrl(context, extra.getUrl());
                return;
            } else if (extra.shouldLogin() == true && getUserInfoService().isLoggedIn() == false) {
                navigationLogin(context);
                return;
            }
        }
        // "search" shares the URL handling below but is not an H5 flag, so it skips the login
        // check above.
        if ("h5".equals(flag) || "search".equals(flag)) {
            List<String> outOpenUrls = LocalConfigStore.getSplashConfig().getOutOpenUrls();
            List<String> appInUrls = LocalConfigStore.getSplashConfig().getInAppOpenUrls();
            for (String _url : outOpenUrls) {
                // An empty URL leaves the host loop at once and goes straight to base-URL joining.
                if (TextUtils.isEmpty(extra.getUrl())) {
                    break;
                }
                String clickHost = Uri.parse(extra.getUrl()).getHost();
                String outHost = Uri.parse(_url).getHost();
                if (clickHost != null && clickHost.equals(outHost)) {
                    // A host match still stays in the app when the full URL appears exactly in the
                    // in-app list. That URL is opened without base-URL joining.
                    for (String _appInUrl : appInUrls) {
                        if (_appInUrl.equals(extra.getUrl())) {
                            navigation(pageName, extra);
                            return;
                        }
                    }
                    // A host match whose URL is not in the in-app list opens in the external
                    // browser.
                    outBrowser(context, extra.getUrl());
                    return;
                }
            }
            // A null URL is treated as "", so a relative or missing URL always becomes an absolute
            // one before the page opens.
            extra.setUrl(getUrlRote(extra.getUrl() == null ? "" : extra.getUrl()));
            navigation(pageName, extra);
            return;
        } else if ("tel".equals(flag)) {
            // Routes to the dialer with the extra's number. An empty number makes
            // navigationTelCall return without opening anything.
            navigationTelCall(context, extra.getNumber());
            return;
        }

        navigation(pageName, extra);
    }

    public void navigationCallPhone(final FragmentActivity activity, final String phoneNum) {
        // Needs the call permission because it dials directly with ACTION_CALL. It first shows a
        // confirm dialog listing the number.
        PermissionUtil.callPhone(new PermissionUtil.PermissionCallback() {
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                com.blankj.utilcode.util.ToastUtils.showShort("获取通话权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                com.blankj.utilcode.util.ToastUtils.showShort("获取通话权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionSuccess() {
                CommonDialog.Builder builder = new CommonDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.title_call_phone));
                builder.setMessage(phoneNum);
                builder.setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                builder.setPositiveButton(activity.getString(R.string.call_phone), (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent =new Intent(Intent.ACTION_CALL);                   Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    activity.startActivity(intent);
                });
                builder.create().show();
            }
        }, new RxPermissions(activity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler());

    }

    /**
     * 启动相机
     *
     * @param activity
     */
    public void navigationCamera(Activity activity) {
        // The same camera-permission picker as navigationImagePicker, with TAKE true so the picker
        // opens the camera at once.
        navigationImagePicker(activity, false, true);
    }

    public void navigationExtraFlag(Context context, String flag, RouteExtraModel routeExtraModel) {
        // The flag argument only decides whether to route. The route's own flag is read from
        // routeExtraModel, which therefore must be non-null whenever flag is non-empty.
        if (!TextUtils.isEmpty(flag)) {
            EbizRoute routeModel = new EbizRoute();
            routeModel.setFlag(routeExtraModel.getFlag());
            routeModel.setExtra(routeExtraModel);
            RouteManager.getInstance().navigation(context, routeModel);
        }
    }

    public void navigationH5(FragmentActivity activity, String url) {
        // Wraps the URL as an "h5" route, so it passes the login check, the host lists and
        // base-URL joining.
        EbizRoute routeModel = new EbizRoute("h5", new RouteExtraModel(url));
        RouteManager.getInstance().navigation(activity, routeModel);
    }

    public void navigationImagePicker(Activity activity) {
        navigationImagePicker(activity, false, false);
    }

    /**
     * 直接传入相册列表图片
     *
     * @param activity
     * @param list     图片列表
     */
    public void navigationImagePreview(Activity activity, ArrayList<ImageItem> list) {
        // Opens the preview on the first item, in preview-only mode, with the list marked as
        // passed in from a list.
        Intent intent2 = new Intent(activity, ImagePreviewActivity.class);
        //默认显示第一张图片
        intent2.putExtra("selected_image_position", 0);
        //设置图片集合
        intent2.putExtra("extra_image_items", list);
        //是否原图
        intent2.putExtra("isOrigin", true);
        //是否仅仅只是预览
        intent2.putExtra("IsOnlyPreview", true);
        //是否来自列表传来
        intent2.putExtra("extra_from_items", true);
        activity.startActivity(intent2);
    }

    /**
     * 跳转到登录页面
     */
    public void navigationLogin(Context context) {
        // A non-Activity context is replaced with the top activity. The cast below needs that
        // activity to be a FragmentActivity.
        if (!(context instanceof Activity)) {
            context = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        }
        final Context finalContext = context;
        // Both login outcomes are shown as toasts: the failure message or the returned user name.
        getOneLoginService().login((FragmentActivity) context, new LoginCallback() {
            @Override
            public void loginFailure(String msg) {
                ToastUtils.show(finalContext, msg);
            }

            @Override
            public void loginSuccess(String userName) {
                ToastUtils.show(finalContext, userName);
            }
        });
    }

    /**
     * 跳转到交易密码修改页面
     *
     * @param activity
     * @param url
     */
    public void navigationPwdH5(FragmentActivity activity, String url) {
        // "pwd_h5" is an H5 flag, so this route also gets the host check and login gate.
        EbizRoute routeModel = new EbizRoute("pwd_h5", new RouteExtraModel(url));
        RouteManager.getInstance().navigation(activity, routeModel);
    }

    public void navigationSendSms(final FragmentActivity activity, final String phoneNum) {
        PermissionUtil.sendSms(new PermissionUtil.PermissionCallback() {
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                com.blankj.utilcode.util.ToastUtils.showShort("获取发送短信权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                com.blankj.utilcode.util.ToastUtils.showShort("获取发送短信权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionSuccess() {
                // SENDTO with an "smsto:" URI opens a messaging app addressed to the number, with
                // no message body.
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + phoneNum));
                activity.startActivity(intent);
            }
        }, new RxPermissions(activity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler());
    }

    /**
     * 跳转静态 H5
     *
     * @param url
     * @param title
     */
    public void navigationStaticH5(FragmentActivity activity, String url, String title) {
        // The title travels in the extra model. This is not "h5", so the host lists and URL
        // joining do not apply.
        EbizRoute routeModel = new EbizRoute("static_h5", new RouteExtraModel(url, title));
        RouteManager.getInstance().navigation(activity, routeModel);
    }

    /**
     * 跳转到系统通讯录
     */
    public void navigationSystemContacts(final Activity activity) {
        // Asks for READ_CONTACTS, and on success opens the contact picker. The pick returns to
        // this activity's onActivityResult with request code 103, and the activity must be a
        // FragmentActivity for the cast below.
        PermissionUtil.requestPermission(new PermissionUtil.PermissionCallback() {
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                timber.log.Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                com.blankj.utilcode.util.ToastUtils.showShort("获取通讯录权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                timber.log.Timber.d("权限校验  onRequestPermissionFailureWithAskNeverAgain=%s", JSON.toJSONString(permissions));
                com.blankj.utilcode.util.ToastUtils.showShort("获取通讯录权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionSuccess() {
                final Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                activity.startActivityForResult(pick, 103);
            }
        }, new RxPermissions((FragmentActivity) activity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler(), Manifest.permission.READ_CONTACTS);
    }

    /**
     * 直接拨打电话，不需要权限申请
     */
    public void navigationTelCall(Context context, String tel) {
        // ACTION_DIAL only fills in the dialer, so no permission is needed. Empty numbers return
        // early, and start failures are caught and printed.
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        try {
            Intent _intent = new Intent(Intent.ACTION_DIAL);
            // 设置响应Intent的URI资源引用
            _intent.setData(Uri.parse("tel:" + tel));
            // 开始执行Intent
            context.startActivity(_intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转 H5(条款 h5)
     *
     * @param url
     */
    public void navigationTermsH5(FragmentActivity activity, String url) {
        // Opens the terms web view directly through ARouter, with a bottom-open transition. It
        // bypasses flag routing, so no login gate or URL joining applies.
        ARouter.getInstance().build("/webview/WebViewTermsActivity")
                .withObject("extra", new RouteExtraModel(url))
                .withTransition(R.anim.bottom_open, R.anim.anim_null)
                .navigation(activity);
    }

    /**
     * 带参数的启动图片选择
     *
     * @param isLocalConfig
     */
    public void navigationImagePicker(final Activity activity, final boolean isLocalConfig, final boolean isOpenCameraDirectly) {
        // On success starts the image grid with request code 100. IS_LOCAL_CONFIG and TAKE pass
        // the two flags through. The activity must be a FragmentActivity for the RxPermissions
        // cast.
        PermissionUtil.launchCamera(new PermissionUtil.PermissionCallback() {
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                timber.log.Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                com.blankj.utilcode.util.ToastUtils.showShort("获取相机失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                timber.log.Timber.d("权限校验  onRequestPermissionFailureWithAskNeverAgain=%s", JSON.toJSONString(permissions));
                com.blankj.utilcode.util.ToastUtils.showShort("获取相机权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionSuccess() {
                try {
                    Intent intent = new Intent(activity, ImageGridActivity.class);
                    intent.putExtra("IS_LOCAL_CONFIG", isLocalConfig);
                    //当需要启动相机
                    intent.putExtra("TAKE", isOpenCameraDirectly);
                    activity.startActivityForResult(intent, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new RxPermissions((FragmentActivity) activity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler());
    }

    public void navigationLogin(Context context, RouteExtraModel routeExtraModel) {
        boolean isHideBackBtn = false;
        // isShowBackBtn() true selects the slide-from-right enter and slide-to-left exit
        // animations. Otherwise bottom_open is used with anim_null. A null model keeps the bottom
        // animations and passes null as "extra".
        if (routeExtraModel != null && routeExtraModel.isShowBackBtn()) {
            isHideBackBtn = true;
        }

        ARouter.getInstance().build("/login/LoginActivity")
                .withTransition(isHideBackBtn == true ? R.anim.translate_right_to_center : R.anim.bottom_open,
                        isHideBackBtn == true ? R.anim.translate_center_to_left : R.anim.anim_null)
                .withObject("extra", routeExtraModel)
                .navigation(context);
    }

    public void navigation(String routePath, RouteExtraModel routeExtraModel) {
        // An empty or null path is a no-op. Otherwise the model is attached under "extra" only
        // when non-null, and ARouter opens the page without a caller context.
        if (!TextUtils.isEmpty(routePath)) {
            if (routeExtraModel != null) {
                ARouter.getInstance().build(routePath).withObject("extra", routeExtraModel).navigation();
            } else {
                ARouter.getInstance().build(routePath).navigation();
            }
        }
    }

    public void navigation(String routePath) {
        navigation(routePath, null);
    }
}
