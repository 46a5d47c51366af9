package com.cytelor.life.jpush;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.PreferenceHelper;

/**
 * 保存 notification 数量
 */
public class NotificationBadgeStore {

    /**
     * Returns 0 when nothing has been stored yet.
     */
    public static int getNotificationNum() {
        return PreferenceHelper.getInt(BaseApplication.getContext(), "notification_num", 0);
    }

    public static boolean setNotificationNum(int value) {
        // Negative values are stored as 0, so the persisted count never drops below zero.
        value = value < 0 ? 0 : value;
        return PreferenceHelper.putInt(BaseApplication.getContext(), "notification_num", value);
    }
}
