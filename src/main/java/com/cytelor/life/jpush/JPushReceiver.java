package com.cytelor.life.jpush;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.integration.EventBusManager;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.tencent.bugly.crashreport.CrashReport;
import logging.core.AppLogger;
import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.List;

/**
 * Handles push SDK callbacks and keeps a stored unread count in step with the launcher badge: +1
 * on arrival, −1 on dismiss or open.
 */
public class JPushReceiver extends JPushMessageReceiver {

    private Dialog pushDialog;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        AppLogger.tag("JPushReceiver").info("[onMessage] =%s ", JSON.toJSONString(customMessage));
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        AppLogger.tag("JPushReceiver").debug("[onNotifyMessageArrived] %s", message);
        handleNotifyArrived(context, message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        AppLogger.tag("JPushReceiver").debug("[onNotifyMessageDismiss] %s", message);
        decrementBadge(context);
    }

    /**
     * 点击通知后的回调
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        AppLogger.tag("JPushReceiver").info("[onNotifyMessageOpened] =%s ", JSON.toJSONString(message));
        handleNotifyOpened(context, message);
    }

    /**
     * 为了覆盖调系统的onMultiActionClicked
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        AppLogger.tag("JPushReceiver").debug("[onMultiActionClicked] 用户点击了通知栏按钮");

        // Taps that carry no extras are ignored.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        // The tapped button is identified by this extra. A missing value ends the handler.
        String nActionExtra = intent.getExtras().getString(
                "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (nActionExtra == null) {
            AppLogger.tag("JPushReceiver").info("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        switch (nActionExtra) {
            case "my_extra1":
                AppLogger.tag("JPushReceiver").info("[onMultiActionClicked] 用户点击通知栏按钮一");
                break;
            case "my_extra2":
                AppLogger.tag("JPushReceiver").info("[onMultiActionClicked] 用户点击通知栏按钮二");
                break;
            case "my_extra3":
                AppLogger.tag("JPushReceiver").info("[onMultiActionClicked] 用户点击通知栏按钮三");
                break;
            default:
                AppLogger.tag("JPushReceiver").info("[onMultiActionClicked] 用户点击通知栏按钮未定义");
                break;
        }
    }


    @Override
    public void onConnected(Context context, boolean isConnected) {
        AppLogger.tag("JPushReceiver").debug("[onConnected] %s", isConnected);
    }

    @Override
    public void onRegister(Context context, String s) {
        AppLogger.tag("JPushReceiver").debug("[onRegister] %s", s);
    }


    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        AppLogger.tag("JPushReceiver").debug("[onCommandResult] %s", cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLogger.tag("JPushReceiver").info("[onTagOperatorResult] =%s ", JSON.toJSONString(jPushMessage));
        JPushManager.getInstance().onTagOperatorResult(context, jPushMessage);
        // JPushManager is notified first, then the SDK's default handling runs. The three
        // callbacks below follow the same order.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLogger.tag("JPushReceiver").info("[onCheckTagOperatorResult] =%s ", JSON.toJSONString(jPushMessage));
        JPushManager.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLogger.tag("JPushReceiver").info("[onAliasOperatorResult] =%s ", JSON.toJSONString(jPushMessage));
        JPushManager.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLogger.tag("JPushReceiver").info("[onMobileNumberOperatorResult] =%s ", JSON.toJSONString(jPushMessage));
        JPushManager.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


    /**
     * Read, increment and write, then push the same value to both the push SDK and the launcher
     * badge.
     */
    private void incrementBadge(Context context) {
        int unreadNotificationNum = NotificationBadgeStore.getNotificationNum();
        unreadNotificationNum++;
        NotificationBadgeStore.setNotificationNum(unreadNotificationNum);
        //jpushsdk
        JPushInterface.setBadgeNumber(context, unreadNotificationNum);
        setBadgeCount(context, unreadNotificationNum);
    }


    private void handleNotifyArrived(Context context, NotificationMessage message) {
        incrementBadge(context);
        // Posted on every arrival, after the badge count has been raised.
        EventMessage<Object> eventMessage = new EventMessage<>(10025);
        EventBusManager.getInstance().post(eventMessage);
    }


    private void handleNotifyOpened(Context context, NotificationMessage message) {
        // The badge is lowered before routing, so the count drops even if routing throws.
        decrementBadge(context);
        try {
            // 先判断app是否在运行
            if (isAppRunning(context)) {
                if (pushDialog != null) {
                    pushDialog.dismiss();
                }
                // App 在前台
                if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                    AppLogger.tag("JPushReceiver").info("推送时 App 在前台");
                    PushNotificationRouter.handleNotification(true, message);
                } else {
                    AppLogger.tag("JPushReceiver").info("推送时 App 在后台");
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    // Scans at most 100 tasks. The first one whose top activity is this package is
                    // brought to the front before routing. If none matches, nothing is routed.
                    List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
                    for (ActivityManager.RunningTaskInfo task : tasks) {
                        if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                            am.moveTaskToFront(task.id, 0);
                            PushNotificationRouter.handleNotification(true, message);
                            break;
                        }
                    }
                }
            } else {
                // App 不在运行，先启动
                AppLogger.tag("JPushReceiver").info("推送时 App 未启动，先启动");
                // Passing false makes the router start from the splash screen with the route's
                // extras.
                PushNotificationRouter.handleNotification(false, message);

            }
        } catch (Throwable e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    private void decrementBadge(Context context) {
        int unreadNotificationNum = NotificationBadgeStore.getNotificationNum();
        // Clamped to 0, so a dismissal at a count of 0 sends 0 to the push SDK's badge too.
        unreadNotificationNum = Math.max(unreadNotificationNum - 1, 0);
        NotificationBadgeStore.setNotificationNum(unreadNotificationNum);
        //jpushsdk
        JPushInterface.setBadgeNumber(context, unreadNotificationNum);
        setBadgeCount(context, unreadNotificationNum);

    }

    public boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every task the system will report.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo info : taskList) {
            if (info.baseActivity.getPackageName().equals(context.getPackageName()) || info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Negative counts are sent as 0. Any exception from the badger is only printed, so badge
     * errors never break push handling.
     */
    public void setBadgeCount(Context context, int count) {
        try {
            ShortcutBadger.applyCount(context, Math.max(count, 0));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


}
