/*
 * Injection contract for the splash screen: a builder takes the app component and the view,
 * build() yields a component, and inject() fills a SplashActivity.
 */
package com.cytelor.life.splash.di;

import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.splash.api.SplashView;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;

public interface SplashComponent {

    void inject(SplashActivity splashActivity);

    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder view(SplashView view);

        SplashComponent build();
    }

}
