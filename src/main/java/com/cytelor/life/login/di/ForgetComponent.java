/*
 * Declares the injector for ForgetActivity and a builder that needs the AppComponent and a
 * ForgetView; DaggerForgetComponent supplies the implementation.
 */
package com.cytelor.life.login.di;

import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.login.contract.login.ForgetView;
import com.cytelor.life.login.mvp.ui.activity.ForgetActivity;

/***
 * description: 忘记密码
 */
public interface ForgetComponent {
    void inject(ForgetActivity activity);

    interface Builder{
        Builder appComponent(AppComponent appComponent);
        Builder forgetView(ForgetView view);
        ForgetComponent build();
    }
}
