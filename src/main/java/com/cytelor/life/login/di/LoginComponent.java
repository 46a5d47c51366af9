/*
 * Declares the injector for LoginActivity and its builder, which takes the AppComponent and a
 * LoginView; DaggerLoginComponent implements both.
 */
package com.cytelor.life.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.login.contract.login.LoginView;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;

/***
 * description: 登录
 */
public interface LoginComponent {
    void inject(LoginActivity activity);

    interface Builder{
        Builder appComponent(AppComponent appComponent);
        Builder loginView(LoginView view);
        LoginComponent build();
    }
}
