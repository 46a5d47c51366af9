/*
 * Declares the injector for RegisterActivity plus a builder that needs the AppComponent and a
 * RegisterView; DaggerRegisterComponent implements both.
 */
package com.cytelor.life.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.login.contract.login.RegisterView;
import com.cytelor.life.login.mvp.ui.activity.RegisterActivity;

/***
 * description: 注册
 */
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    interface Builder{
        Builder appComponent(AppComponent appComponent);
        Builder registerView(RegisterView view);
        RegisterComponent build();
    }
}
