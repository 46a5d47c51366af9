/*
 * Immutable holder for a custom view, the id of its root view and a click listener, built through
 * the nested builder. OneLoginManager reads these three values when it registers a custom view
 * with the SDK.
 */
package com.cytelor.onelogin;

import android.view.View;

public class CustomViewConfig {
    private OnCustomClickListener clickListener;
    private int rootViewId;
    private View view;

    public OnCustomClickListener getClickListener() {
        return clickListener;
    }

    public int getRootViewId() {
        return rootViewId;
    }

    public View getView() {
        return view;
    }

    /**
     * The private constructor means instances come only from build, which copies the builder's
     * values at that moment.
     */
    private CustomViewConfig(CustomViewConfigBuilder builder) {
        this.clickListener = builder.clickListener;
        this.view = builder.view;
        this.rootViewId = builder.rootViewId;
    }

    public static class CustomViewConfigBuilder {
        private OnCustomClickListener clickListener;
        private int rootViewId;
        private View view;

        public CustomViewConfigBuilder setClickListener(OnCustomClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public CustomViewConfigBuilder setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public CustomViewConfigBuilder setView(View view) {
            this.view = view;
            return this;
        }


        /**
         * Each build returns a new config, so later setter calls on the same builder do not change
         * configs already built. Fields never set stay null or 0.
         */
        public CustomViewConfig build() {
            return new CustomViewConfig(this);
        }
    }
}
