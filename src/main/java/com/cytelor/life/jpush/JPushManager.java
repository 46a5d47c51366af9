/*
 * Sends alias operations to JPush through JPushInterface. push ignores a null or disabled config,
 * sets config.alias for ACTION_SET, deletes the alias for ACTION_DELETE, and only logs any other
 * type. The sequence is passed through unchanged so the later result can be matched to its
 * request. None of the result callbacks here act on what they receive.
 */
package com.cytelor.life.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;


import logging.core.AppLogger;

/**
 * 别名操作：发给极光推送，并接收其结果
 */
public class JPushManager {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /**
     * 请求序号，每次操作前加一
     */
    public static int notificationId = 1;

    private static final JPushManager INSTANCE = new JPushManager();

    public static JPushManager getInstance() {
        return INSTANCE;
    }

    public static class PushConfig {
        /**
         * ACTION_SET or ACTION_DELETE. Any other value is logged and nothing is sent.
         */
        public int type;
        /**
         * true 为别名操作
         */
        public boolean enabled;
        public String alias;
    }

    public void push(Context context, int sequence, PushConfig config) {
        if (config == null || !config.enabled) {
            return;
        }
        switch (config.type) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, config.alias);
                break;
            case ACTION_DELETE:
                // Deleting needs no alias, so config.alias is ignored for this action.
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                AppLogger.tag("JPushManager").info("unsupported action %s", config.type);
        }
    }

    // the operator results: JPushReceiver has logged them, and nothing here waits on them
    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
