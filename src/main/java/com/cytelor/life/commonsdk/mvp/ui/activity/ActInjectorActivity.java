/*
 * Activity with no layout and no data work. Its only job is to build the ActInjectorComponent with
 * the app component and itself as the view, then inject itself so its ActInjectorPresenter is
 * filled.
 */
package com.cytelor.life.commonsdk.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.contract.SharePresenter2;
import com.cytelor.life.commonsdk.di.component.ActInjectorComponent;
import com.cytelor.life.commonsdk.di.component.DaggerActInjectorComponent;
import com.cytelor.life.commonsdk.mvp.presenter.ActInjectorPresenter;

public class ActInjectorActivity extends EbizBaseActivity<ActInjectorPresenter> implements SharePresenter2 {

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both appComponent and view are set on the builder before build(). inject then fills the
        // presenter this activity is typed on.
        ActInjectorComponent.Builder builder = DaggerActInjectorComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    protected void initDataSafe() {

    }

    @Override
    protected void reloadDataSafe() {

    }
}
