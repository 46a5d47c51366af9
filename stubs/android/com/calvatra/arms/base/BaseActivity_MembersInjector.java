/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.base;

import com.calvatra.arms.mvp.BasePresenter;

/**
 * Sets a screen's presenter (what the components' inject methods call).
 */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static <P extends BasePresenter> void injectPresenter(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
