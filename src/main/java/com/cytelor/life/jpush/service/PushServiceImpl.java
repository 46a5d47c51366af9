/*
 * Exposes push operations behind a router path. Clearing notifications and setting the alias each
 * build a JPushManager.PushConfig and pass it to JPushManager.getInstance().push, using the static
 * JPushManager.notificationId that both methods increment first. Coming to the foreground zeroes
 * both the stored badge count and the launcher badge. jumpToModule turns a notification message
 * into a two-button dialog whose positive button hands the message to PushNotificationRouter.
 */
package com.cytelor.life.jpush.service;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.calvatra.arms.base.BaseApplication;
import com.cytelor.life.commonres.dialog.CommonDialog;
import com.cytelor.life.commonservice.push.PushService;
import com.cytelor.life.jpush.JPushManager;
import com.cytelor.life.jpush.NotificationBadgeStore;
import com.cytelor.life.jpush.PushNotificationRouter;
import com.tencent.bugly.crashreport.CrashReport;

import logging.core.AppLogger;
import me.leolin.shortcutbadger.ShortcutBadger;

@Route(path = "/push/service/PushService", name = "极光推送服务")
public class PushServiceImpl implements PushService {

    /**
     * Empty. The other methods take their context from BaseApplication.getContext() or from their
     * own argument, so nothing depends on init having run.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 清理通知
     */
    @Override
    public void clearNotifications() {
        JPushManager.PushConfig config = new JPushManager.PushConfig();
        config.type = 3;
        config.enabled = true;
        // Both push methods increment the shared static counter before sending, so each request
        // carries a new id. For example, 5 becomes 6 here and 7 on a following setAlias.
        JPushManager.notificationId += 1;
        JPushManager.getInstance().push(BaseApplication.getContext(), JPushManager.notificationId, config);
    }

    /**
     * 设置别名
     *
     * @param alias 别名
     */
    @Override
    public void setAlias(String alias) {
        JPushManager.PushConfig config = new JPushManager.PushConfig();
        config.type = 2;
        // The alias sent is the lower-cased result of EncryptUtils.encryptMD5ToString; the log below
        // records both the raw input and that result.
        config.alias = EncryptUtils.encryptMD5ToString(alias).toLowerCase();
        config.enabled = true;
        JPushManager.notificationId += 1;
        JPushManager.getInstance().push(BaseApplication.getContext(), JPushManager.notificationId, config);
        AppLogger.tag("PushServiceImpl").debug("mobile：%s|设置别名：%s", alias, config.alias);
    }

    /**
     * 初始化角标
     */
    @Override
    public void onAppForeground() {
        NotificationBadgeStore.setNotificationNum(0);
        // Any failure from the badge library is printed and reported to Bugly, never thrown, so
        // onAppForeground cannot fail its caller.
        try {
            ShortcutBadger.applyCount(BaseApplication.getContext(), 0);
        } catch (Throwable e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public Dialog jumpToModule(Context context, Object dialog) {
        // Accepts either a NotificationMessage or a JSON string of one. Null or any other type
        // returns null and shows nothing.
        if (dialog == null) return null;
        NotificationMessage msg = null;
        if (dialog instanceof NotificationMessage) {
            msg = (NotificationMessage) dialog;
        } else if (dialog instanceof String) {
            msg = JSON.parseObject((String) dialog, NotificationMessage.class);
        }
        if (msg == null) return null;

        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle(msg.notificationTitle);
        // An empty or null content falls back to a fixed default text.
        builder.setMessage(TextUtils.isEmpty(msg.notificationContent) ? "您有新的消息" :
                msg.notificationContent);
        // Effectively-final copy so the button lambda can capture it, since msg is reassigned
        // above.
        NotificationMessage finalMsg = msg;
        builder.setNegativeButton("取消", (dialog1, which) -> {
            dialog1.dismiss();
        });

        // Dismisses the dialog before routing, passing true together with the message to
        // PushNotificationRouter.
        builder.setPositiveButton("跳转", (dialog1, which) -> {
            dialog1.dismiss();
            PushNotificationRouter.handleNotification(true, finalMsg);
        });

        // The dialog is shown here, so the caller receives it already visible.
        Dialog dialogRs = builder.create();
        dialogRs.show();
        return dialogRs;
    }
}
