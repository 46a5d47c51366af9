/*
 * Resizes an activity's content view when the soft keyboard covers part of the window.
 * assistActivity attaches a global-layout listener to the first child of android.R.id.content. On
 * each layout pass the listener compares the visible window frame with the root height. When more
 * than a quarter is hidden it shrinks the content to the visible area, otherwise it restores the
 * height recorded on the first layout. The instance stays reachable only through that listener.
 */
package com.cytelor.life.commonsdk.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardAdjuster {
    private Activity activity;
    private View contentView;
    private int statusBarHeight;
    private int originalContentHeight;
    private FrameLayout.LayoutParams contentLayoutParams;
    private int lastVisibleHeight;

    private KeyboardAdjuster(Activity activity) {
        // Reads the platform status_bar_height dimension so it can be added back on API 19 and
        // above.
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        this.activity = activity;
        this.contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Field initializers run before the constructor body, so isFirstLayout is already
                // true here even though it is declared below; the first pass records the unshrunk
                // height.
                if (isFirstLayout) {
                    originalContentHeight = contentView.getHeight();
                    isFirstLayout = false;
                }
                adjustContentHeight();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private boolean isFirstLayout = true;

    public static void assistActivity(Activity activity) {
        new KeyboardAdjuster(activity);
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private void adjustContentHeight() {
        int currentVisibleHeight = getVisibleHeight();
        // Skipping unchanged heights also ends the loop in which requestLayout triggers another
        // global layout pass.
        if (currentVisibleHeight != lastVisibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int heightDiff = rootHeight - currentVisibleHeight;
            // Example: root 2000 and visible 1200 give a difference of 800, which is above 500, so
            // the height becomes 1200 plus the status bar height (say 60, giving 1260) on API 19+.
            if (heightDiff > (rootHeight / 4)) {//如果高度差超过屏幕1/4，说明键盘弹出
                // 自适应键盘
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    //android4.4以上
                    contentLayoutParams.height = rootHeight - heightDiff + statusBarHeight;
                } else {
                    //android4.4以下
                    contentLayoutParams.height = rootHeight - heightDiff;
                }
            } else {
                // 键盘隐藏，自适应屏幕
                contentLayoutParams.height = originalContentHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = currentVisibleHeight;
        }
    }

}
