/*
 * Declares the injector for BindActivity, plus a builder that needs the AppComponent and a
 * BindView2 before build(); DaggerBindComponent implements it.
 */
package com.cytelor.life.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.login.contract.login.BindView2;
import com.cytelor.life.login.mvp.ui.activity.BindActivity;

/***
 * description: 绑定
 */
public interface BindComponent {
    void inject(BindActivity activity);

    interface Builder{
        Builder appComponent(AppComponent appComponent);
        Builder bindView(BindView2 view);
        BindComponent build();
    }
}
