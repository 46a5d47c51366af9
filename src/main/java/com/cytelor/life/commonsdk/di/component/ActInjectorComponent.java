package com.cytelor.life.commonsdk.di.component;

import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonsdk.contract.SharePresenter2;
import com.cytelor.life.commonsdk.mvp.ui.activity.ActInjectorActivity;

/**
 * Builds ActInjectorPresenter over ActInjectorModel and sets it on the activity.
 */
public interface ActInjectorComponent {

    void inject(ActInjectorActivity activity);

    /**
     * Both values are required before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(SharePresenter2 view);

        ActInjectorComponent build();
    }
}
