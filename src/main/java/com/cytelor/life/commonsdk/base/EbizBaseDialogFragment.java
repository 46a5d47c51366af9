/*
 * Base dialog fragment that gives subclasses a loading layout and a cancelable progress HUD.
 * initView finds the view named loading_layout inside getView(), so it must run after the
 * fragment's view exists. initData and reloadData send exceptions from the abstract initDataSafe
 * and reloadDataSafe to the error view. When no loading layout was found, the error view does
 * nothing.
 */
package com.cytelor.life.commonsdk.base;

import android.view.View;

import com.calvatra.arms.base.BaseDialogFragment;
import com.calvatra.arms.mvp.BasePresenter;
import com.cytelor.life.commonres.loadinglayout.LoadingLayout;
import com.cytelor.life.commonres.loadinglayout.ProgressHUD;
import com.cytelor.life.commonsdk.utils.RequestUtils;

import timber.log.Timber;

public abstract class EbizBaseDialogFragment<P extends BasePresenter> extends
        BaseDialogFragment<P> implements RefreshableView {

    private LoadingLayout loadingLayout;
    public ProgressHUD progressHud;

    private void initLoadingLayout() {
        View contentView = getView();
        int loadingLayoutId = getResources().getIdentifier("loading_layout", "id",
                mContext.getPackageName());

        // Logs the resolved id; getIdentifier gives 0 when no resource with that name exists.
        Timber.d("loadingLayoutId=   " + loadingLayoutId);
        if (contentView != null && contentView.findViewById(loadingLayoutId) != null) {
            loadingLayout = contentView.findViewById(loadingLayoutId);
            // 4: loading state
            loadingLayout.setStatus(4);
            loadingLayout.setOnReloadListener((v) -> {
                showLoadingView();
                reloadData();
            });
        }
    }

    @Override
    public void hideLoading() {
        if (progressHud != null && progressHud.isShowing())
            progressHud.dismiss();
    }

    @Override
    public void initData() {
        try {
            initDataSafe();
        } catch (Exception e) {
            showErrorView(e);
        }
    }

    @Override
    public void initView() {
        initLoadingLayout();
        // The HUD is cancelable; cancelling it asks the presenter, if set, to cancel its request.
        progressHud = new ProgressHUD(mContext).builder().setProgressCancelable(true).
                setOnProgressCancelListener(dialog -> {
                    if (mPresenter != null)
                        mPresenter.cancelRequest();
                });
    }

    protected abstract void initDataSafe();

    @Override
    public void onDestroyView() {
        // The HUD is dismissed and dropped together with the view, so later showLoading and
        // hideLoading calls do nothing until initView builds a new one.
        super.onDestroyView();

        if (progressHud != null)
            progressHud.dismiss();
        progressHud = null;
    }

    /**
     * 刷新数据
     */
    protected void reloadData() {
        try {
            reloadDataSafe();
        } catch (Exception e) {
            showErrorView(e);
        }
    }

    protected abstract void reloadDataSafe();

    @Override
    public void finishRefresh(boolean sucess) {
    }

    @Override
    public void showContentView() {
        if (loadingLayout != null) {
            loadingLayout.setStatus(0);
        }
    }

    public void showErrorView(Throwable e) {
        if (loadingLayout != null) {
            loadingLayout.setStatus(2);
            loadingLayout.setErrorText(RequestUtils.getErrorMessage(e));
        }
    }

    @Override
    public void showLoading() {
        if (progressHud != null && !progressHud.isShowing()) {
            progressHud.show();
        }
    }

    public void showLoadingView() {
        if (loadingLayout != null) {
            loadingLayout.setStatus(4);
        }
    }
}
