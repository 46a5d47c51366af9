package com.cytelor.life.jpush;

import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatra.arms.base.BaseApplication;
import com.cytelor.life.commonsdk.route.EbizRoute;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;

/**
 * 极光推送 app拉活
 */
public class PushNotificationRouter {

    /**
     * Notifications with no extras are ignored. When true, navigates straight to the route. When
     * false, opens the splash activity with the route's extras.
     */
    public static void handleNotification(boolean isForeground, NotificationMessage notificationMessage) {

        String notificationExtras = notificationMessage.notificationExtras;

        if (TextUtils.isEmpty(notificationExtras)) {
            return;
        }

        try {
            JSONObject jsonObject = JSON.parseObject(notificationExtras);
            // The extras JSON carries a "route" field that is itself JSON for an EbizRoute. Parse
            // errors or missing fields are caught below and only printed.
            String route = jsonObject.getString("route");
            EbizRoute ebizRoute = JSON.parseObject(route, EbizRoute.class);
            if (isForeground) {
                navigateToRoute(ebizRoute);
            } else {
                RouteExtraModel extra = ebizRoute.getExtra();
                if (extra == null) {
                    extra = new RouteExtraModel();
                }
                // The flag is copied onto the extra because only the extra is handed to the splash
                // screen.
                extra.setFlag(ebizRoute.getFlag());

                RouteManager.getInstance().navigation("/splash/SplashActivity", extra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void navigateToRoute(EbizRoute route) {
        if (route == null) {
            return;
        }

        RouteManager.getInstance().navigation(BaseApplication.getContext(), route);
    }
}
