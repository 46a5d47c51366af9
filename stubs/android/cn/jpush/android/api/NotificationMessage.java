/*
 * Stand-in for the JPush SDK (cn.jpush.android), not served by any registry: a notification as the
 * receiver gets it. The app also reads it back from JSON.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
