package com.cytelor.life.commonsdk.di.component;

import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonsdk.contract.ShareView;
import com.cytelor.life.commonsdk.mvp.ui.activity.ShareActivity;

/**
 * Builds the poster screen's presenter (SharePresenter over ShareModel) and sets it on the
 * activity.
 */
public interface ShareComponent {

    void inject(ShareActivity activity);

    /**
     * Both values are required before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(ShareView view);

        ShareComponent build();
    }
}
