/*
 * Shows a toolbar and a logout button; the button opens a confirm dialog whose positive choice
 * calls LogOutPresenter.logOut, and the presenter calls back onLogOutSuccess only on a successful
 * reply.
 */
package com.cytelor.life.mine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonres.dialog.CommonDialog;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.mine.R;
import com.cytelor.life.mine.contract.LogOutView;
import com.cytelor.life.mine.mvp.model.LogOutModel;
import com.cytelor.life.mine.mvp.presenter.LogOutPresenter;

/**
 * Logout: after the user confirms, the token is logged out on the server, then the app drops its
 * login (UserInfoService.startLogin posts event 10002) and the screen closes.
 */
@Route(path = "/mine/LogOutActivity")
public class LogOutActivity extends EbizBaseActivity<LogOutPresenter> implements LogOutView {

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_logout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter, its LogOutModel and error handler are built by hand from AppComponent
        // here, with no component involved.
        mPresenter = new LogOutPresenter(new LogOutModel(appComponent.repositoryManager()), this, appComponent.rxErrorHandler());
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText(getString(R.string.mine_logout));
        toolbar.setOnBackClickListener(this::finish);
        // Each tap creates a new dialog; cancelling only dismisses it, so no request is sent.
        findViewById(R.id.tv_logout).setOnClickListener(v -> new CommonDialog.Builder(this)
                .setMessage(getString(R.string.mine_logout_notice))
                .setNegativeButton(getString(R.string.mine_cancel), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    // The dialog closes before the request starts, so it is gone while the request
                    // is running.
                    dialog.dismiss();
                    mPresenter.logOut();
                })
                .create()
                .show());
    }

    @Override
    protected void initDataSafe() {
    }

    @Override
    public void onLogOutSuccess() {
        // startLogin runs before finish, so the login flow is started while this activity still
        // exists as its context.
        RouteManager.getInstance().getUserInfoService().startLogin(this, false);
        finish();
    }
}
