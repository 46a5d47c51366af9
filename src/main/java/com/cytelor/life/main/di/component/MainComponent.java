package com.cytelor.life.main.di.component;

import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.main.contract.view.MainView;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;

/**
 * Builds MainPresenter over the common model and sets it on MainActivity.
 */
public interface MainComponent {

    void inject(MainActivity activity);

    /**
     * Both values are required before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(MainView view);

        MainComponent build();
    }
}
