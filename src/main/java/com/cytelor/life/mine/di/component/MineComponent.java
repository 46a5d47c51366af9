package com.cytelor.life.mine.di.component;

import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.mine.contract.MineView;
import com.cytelor.life.mine.mvp.ui.fragment.MineFragment;

/**
 * Builds MinePresenter over MineModel and sets it on the mine tab page.
 */
public interface MineComponent {

    void inject(MineFragment fragment);

    /**
     * Both values are required before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(MineView view);

        MineComponent build();
    }
}
