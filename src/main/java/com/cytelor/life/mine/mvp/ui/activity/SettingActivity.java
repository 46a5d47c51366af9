/*
 * Shows the cache folder's size and clears it, offers installed app stores for rating the app, and
 * opens the logout screen. Clearing and the store lookup go through SettingPresenter. Their
 * results come back through the SettingView callbacks: clearCache re-reads the size, showAppList
 * opens AppStoreDialog, and showEmpty and showError show a toast. The logout entry's visibility is
 * set again on each resume, so it follows the sign-in state.
 */
package com.cytelor.life.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.ToastUtils;
import com.cytelor.life.mine.R;
import com.cytelor.life.mine.contract.SettingView;
import com.cytelor.life.mine.mvp.model.SettingModel;
import com.cytelor.life.mine.mvp.presenter.SettingPresenter;
import com.cytelor.life.mine.mvp.model.entity.AppInfo;
import com.cytelor.life.mine.mvp.ui.dialog.AppStoreDialog;

import java.util.List;

/**
 * Settings: the cache size and its clearing, rating the app in an installed store, and (signed in)
 * the way to the logout screen.
 */
@Route(path = "/mine/SettingActivity")
public class SettingActivity extends EbizBaseActivity<SettingPresenter> implements SettingView {

    private TextView mTvCacheSize;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_setting;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mPresenter = new SettingPresenter(new SettingModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText(getString(R.string.mine_setting));
        toolbar.setOnBackClickListener(this::finish);
        mTvCacheSize = findViewById(R.id.tv_cache_size);
        findViewById(R.id.ll_clear_cache).setOnClickListener(v -> mPresenter.clearCache(this));
        findViewById(R.id.tv_score_app).setOnClickListener(v -> mPresenter.requestAppStores(this));
        // Logout is reached by its route path alone, with no extra.
        findViewById(R.id.tv_logout).setOnClickListener(v -> RouteManager.getInstance().navigation("/mine/LogOutActivity"));
    }

    @Override
    protected void initDataSafe() {
        // The label shows getCacheDir's total size, formatted as text by FileUtils.getSize.
        mTvCacheSize.setText(FileUtils.getSize(getCacheDir()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs in onResume rather than once in initView, so coming back after signing
        // out on the logout screen hides the entry.
        boolean loggedIn = RouteManager.getInstance().getUserInfoService().isLoggedIn();
        findViewById(R.id.tv_logout).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmpty() {
        ToastUtils.show(this, getString(R.string.mine_no_app_store));
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void clearCache() {
        // The size is read again after clearing, so the label shows whatever remains rather than
        // an assumed zero.
        mTvCacheSize.setText(FileUtils.getSize(getCacheDir()));
        ToastUtils.show(this, getString(R.string.mine_cache_cleared));
    }

    @Override
    public void showAppList(List<AppInfo> list) {
        // A new dialog is built on each call and given the store list before it is shown under a
        // fixed tag.
        AppStoreDialog dialog = new AppStoreDialog();
        dialog.setData(list);
        dialog.show(getSupportFragmentManager(), "AppStoreDialog");
    }
}
