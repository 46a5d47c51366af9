/*
 * Stand-in for the JPush SDK (cn.jpush.android), not served by any registry (Maven Central's
 * io.github.jpush:jiguang-sdk is the server-side REST client): a plain stand-in with no push
 * connection. The alias is only kept in memory, and no operation result is broadcast.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /**
     * The SDK's badge is set on a few vendors' launchers only; the app sets the badge with
     * ShortcutBadger too, so nothing is done here.
     */
    public static void setBadgeNumber(Context context, int number) {
    }
}
