/*
 * Keeps the login session in preferences through PreferenceHelper under the keys token,
 * refreshToken, userInfo (stored as JSON) and isLogged. saveUserInfo writes the JSON, sets the
 * flag and can notify listeners over the event bus. startLogin removes the session, clears
 * notifications, web storage, cookies and webview databases, and posts a logout event. init must
 * run first because every preference call uses the stored context.
 */
package com.cytelor.life.login.service;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebStorage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.integration.EventBusManager;
import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.webview.x5_core.CookiesUtil;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

@Route(path = "/login/service/UserInfoService", name = "用户信息")
public class UserInfoServiceImpl implements UserInfoService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Requires all three keys but ignores the isLogged flag, so it can disagree with isLoggedIn.
     */
    public boolean hasCompleteLoginState() {
        boolean hasToken = PreferenceHelper.contains(context, "token");
        boolean hasUserInfo = PreferenceHelper.contains(context, "userInfo");
        boolean hasRefreshToken = PreferenceHelper.contains(context, "refreshToken");
        return hasToken && hasUserInfo && hasRefreshToken;
    }

    @Override
    public boolean saveToken(String token) {
        return PreferenceHelper.putString(context, "token", token);
    }

    @Override
    public boolean saveRefreshToken(String refreshToken) {
        return PreferenceHelper.putString(context, "refreshToken", refreshToken);
    }

    @Override
    public String getRefreshToken() {
        return PreferenceHelper.getString(context, "refreshToken", null);
    }

    @Override
    public UserInfo getUserInfo() {
        String userInfoStr = PreferenceHelper.getString(context, "userInfo", null);
        // A missing or empty value yields a new empty UserInfo rather than null.
        if (TextUtils.isEmpty(userInfoStr)) {
            return new UserInfo();
        } else {
            return JSON.parseObject(userInfoStr, UserInfo.class);
        }
    }

    @Override
    public boolean saveUserInfo(UserInfo userInfo, boolean scase, boolean sendNotify) {
        // Returns false for null. A failed write sets no flag and sends no notification.
        if (userInfo == null) return false;
        boolean scaseRs = PreferenceHelper.putString(context, "userInfo", JSON.toJSONString(userInfo));
        if (scaseRs) {
            setLoggedInFlag(true);
            if (sendNotify) {
                // scase true posts event 10004 only. scase false also sets Bugly's user id to the
                // phone, sets cookies for the server base URL and posts 10001; one-tap login takes
                // this branch.
                if (scase) {
                    EventBusManager.getInstance().post(new EventMessage<UserInfo>(10004, userInfo));
                } else {
                    CrashReport.setUserId(userInfo.getPhoneNo());
                    String url = TabConfigStore.buildServerUrl("");
                    CookiesUtil.setCookies(url);
                    EventBusManager.getInstance().post(new EventMessage<UserInfo>(10001, userInfo));
                }
            }
        }
        return scaseRs;
    }

    @Override
    public void clearUserInfo() {
        // Removes only userInfo; token, refreshToken and isLogged remain.
        PreferenceHelper.remove(context, "userInfo");
    }

    @Override
    public void startLogin(Context startLogin, boolean showLogin) {
        // Read before the keys and the flag are cleared. Logout event 10002 and navigation happen
        // only if all three keys existed and the flag write succeeded. Notifications and web data
        // are cleared regardless.
        boolean isCompleteWithBefore = hasCompleteLoginState();
        PreferenceHelper.remove(context, "token");
        PreferenceHelper.remove(context, "refreshToken");
        clearUserInfo();
        boolean isLogoutSuccess = setLoggedInFlag(false);

        //清理通知
        RouteManager.getInstance().getPushService().clearNotifications();

        WebStorage.getInstance().deleteAllData();
        //清除cookies 即使cookies不同步 也要清除
        CookieSyncManager.createInstance(BaseApplication.getContext());
        CookieManager.getInstance().removeAllCookie();
        //清除  数据缓存
        BaseApplication.getContext().deleteDatabase("webview.db");
        BaseApplication.getContext().deleteDatabase("webviewCache.db");

        //是否清除
        if (isCompleteWithBefore && isLogoutSuccess) {
            EventBusManager.getInstance().post(new EventMessage<>(10002));
            if (showLogin) {
                RouteManager.getInstance().navigationLogin(startLogin);
            }
        }
    }

    @Override
    public boolean isLoggedIn() {
        // Reads only the flag, defaulting to false when it was never written.
        return PreferenceHelper.getBoolean(context, "isLogged", false);
    }

    @Override
    public String getToken() {
        return PreferenceHelper.getString(context, "token", null);
    }

    /**
     * 保存登录状态
     *
     * @param isLoggedIn true == 登录 false == 注销
     */
    public boolean setLoggedInFlag(boolean isLoggedIn) {
        return PreferenceHelper.putBoolean(context, "isLogged", isLoggedIn);
    }
}
