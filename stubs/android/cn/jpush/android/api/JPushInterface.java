/*
 * Stand-in for the JPush SDK (cn.jpush.android), not served by any registry (Maven Central's
 * io.github.jpush:jiguang-sdk is the server-side REST client): a plain stand-in with no push
 * connection. After init, the alias and the badge number are only kept in memory, and no
 * operation result is broadcast.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean initialized;
    private static String alias;
    private static int badgeNumber;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        if (initialized) JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        if (initialized) alias = null;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }
}
