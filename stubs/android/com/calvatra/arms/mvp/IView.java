/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.mvp;

import android.content.Context;

/**
 * A presenter's view.
 */
public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    /**
     * The screen's context; a view that is no screen has none.
     */
    default Context getContext() {
        return null;
    }
}
