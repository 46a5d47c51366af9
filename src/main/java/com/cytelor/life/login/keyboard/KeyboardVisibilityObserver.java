/*
 * Detects the soft keyboard opening and closing by watching global layouts of an activity's
 * content view and comparing the root view height with the visible window frame. The constructor
 * registers the observer, and each layout pass recomputes the covered height. The listener hears
 * only transitions, not every layout. The observer stays registered until unregisterListener is
 * called.
 */
package com.cytelor.life.login.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.SizeUtils;

public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private View contentView;
    private OnVisibilityChangeListener listener;
    /**
     * Last reported state; it starts false, so a keyboard that is already open is reported on the
     * first layout pass.
     */
    private boolean keyboardShown = false;

    public KeyboardVisibilityObserver(Activity activity) {
        // With a null activity nothing is registered and contentView stays null, so
        // unregisterListener then does nothing.
        if (activity == null) {
            return;
        }

        contentView = findContentView(activity);

        if (contentView != null) {
            registerListener();
        }
    }

    private void registerListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private View findContentView(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void unregisterListener() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public void setVisibilityListener(OnVisibilityChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // Example: a root height of 2000 with a visible frame from 0 to 1200 gives a height of
        // 800. That counts as shown if it exceeds SizeUtils.dp2px(100.0F).
        Rect visibleRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleRect);

        int keyboardHeight = contentView.getRootView().getHeight() - (visibleRect.bottom - visibleRect.top);
        if (keyboardHeight > SizeUtils.dp2px(100.0F)) {
            if (!keyboardShown) {
                keyboardShown = true;
                // The state flips even when no listener is set, so a listener added later hears
                // only the next transition.
                if (listener != null) {
                    listener.onVisibilityChanged(true);
                }
            }
        } else {
            if (keyboardShown) {
                keyboardShown = false;
                if (listener != null) {
                    listener.onVisibilityChanged(false);
                }
            }
        }
    }

    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(boolean keyboardShown);
    }
}
