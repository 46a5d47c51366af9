/*
 * Declares the injector for PwdActivity and a builder requiring the AppComponent and a PwdView;
 * DaggerPwdComponent implements it.
 */
package com.cytelor.life.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.login.contract.login.PwdView;
import com.cytelor.life.login.mvp.ui.activity.PwdActivity;

/***
 * description: 密码
 */
public interface PwdComponent {
    void inject(PwdActivity activity);

    interface Builder{
        Builder appComponent(AppComponent appComponent);
        Builder pwdView(PwdView view);
        PwdComponent build();
    }
}
