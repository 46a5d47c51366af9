/*
 * Declares the injection contract for FunctionsManageActivity: a Builder takes the AppComponent
 * and a FunctionsView, and build() returns a component whose inject fills that activity.
 */
package com.cytelor.life.home.component;

import com.cytelor.life.home.contract.FunctionsView;
import com.cytelor.life.home.mvp.ui.activity.FunctionsManageActivity;
import com.calvatra.arms.di.component.AppComponent;

/**
 * ================================================
 * Component 是 module 和 Inject 的桥梁
 *
 * <p>
 * ================================================
 */
public interface FunctionsManageComponent {
    void inject(FunctionsManageActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(FunctionsView model);

        FunctionsManageComponent build();
    }
}
