package com.cytelor.life.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar appearance of an activity.
 */
public class StatusBarUtils {

    /**
     * Whether the activity's layout keeps clear of the status bar (its root view's
     * fitsSystemWindows).
     */
    public static void setFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * Transparent status bar with the layout drawn beneath it.
     */
    public static void setTranslucent(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    /**
     * Light mode draws dark status bar icons (for light backgrounds); off draws light icons.
     * Android 6.0 and later only.
     */
    public static void setLightMode(Activity activity, boolean lightMode) {
        BarUtils.setStatusBarLightMode(activity, lightMode);
    }

    /**
     * Whether the screen has a cutout (notch) at the top. Known from Android 9 on, once the
     * activity's window is attached; other contexts and older versions give false.
     */
    public static boolean hasNotch(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return false;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
