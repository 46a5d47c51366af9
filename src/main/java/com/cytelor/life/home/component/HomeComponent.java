/*
 * Declares the injection contract for HomeFragment: a Builder takes the AppComponent and a
 * HomeView, and build() yields a component whose inject fills that fragment.
 */
package com.cytelor.life.home.component;

import com.cytelor.life.home.contract.HomeView;
import com.cytelor.life.home.mvp.ui.fragment.HomeFragment;
import com.calvatra.arms.di.component.AppComponent;

public interface HomeComponent {
    void inject(HomeFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(HomeView model);

        HomeComponent build();
    }
}
