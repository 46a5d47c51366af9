/*
 * Base lazy-loading fragment whose initView finds optional views by resource name inside its own
 * view (status_bar, loading_layout, refresh_Layout, view_skeleton) and builds a cancelable
 * progress HUD. The entry points initData, lazyLoadData and reloadData each call their matching
 * Safe hook and turn exceptions into the error view. Network messages with code 10007 re-run
 * initData after a disconnect, tracked by netWorkFlag. Analytics page start and end are keyed by
 * this fragment's toString().
 */
package com.cytelor.life.commonsdk.base;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.calvatra.arms.base.BaseLazyLoadFragment;
import com.calvatra.arms.mvp.BasePresenter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.cytelor.life.commonres.loadinglayout.LoadingLayout;
import com.cytelor.life.commonres.loadinglayout.ProgressHUD;
import com.cytelor.life.commonres.widget.StatusBarHeightView;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonsdk.model.AppJsModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class EbizBaseFragment<P extends BasePresenter> extends
        BaseLazyLoadFragment<P> implements RefreshableView {
    /*主业的tag*/
    protected String mainTabTag;
    public LoadingLayout mLoadingLayout;
    public ProgressHUD mProgressHUD;
    public StatusBarHeightView mStatusBar;
    public SmartRefreshLayout mRefreshLayout;
    public ViewSkeletonScreen mSkeletonScreen;
    /**
     * Starts true when the device is offline as the fragment is constructed, so the first
     * connected message triggers initData.
     */
    private boolean netWorkFlag = !NetworkUtils.isConnected();
    protected AppJsModel mAppJsModel;

    private void initLoadingLayout() {
        View contentView = getView();
        int loadingLayoutId = getResources().getIdentifier("loading_layout", "id", mContext.getPackageName());
        if (contentView != null && contentView.findViewById(loadingLayoutId) != null) {
            mLoadingLayout = contentView.findViewById(loadingLayoutId);
            // 4: loading state
            mLoadingLayout.setStatus(4);
            mLoadingLayout.setOnReloadListener(v -> {
                showLoadingView();
                reloadData();
            });
        }
    }

    private void initProgressHUD() {
        mProgressHUD = new ProgressHUD(mContext).builder().setProgressCancelable(true).
                setOnProgressCancelListener(dialog -> {
                    if (mPresenter != null)
                        mPresenter.cancelRequest();
                });
    }

    private void initRefreshLayout() {
        View contentView = getView();
        int refreshLayoutId = getResources().getIdentifier("refresh_Layout", "id",
                mContext.getPackageName());
        if (contentView != null && contentView.findViewById(refreshLayoutId) != null) {
            mRefreshLayout = contentView.findViewById(refreshLayoutId);
            mRefreshLayout.setOnRefreshListener(refreshLayout -> {
                reloadData();
            });
        }
    }

    private void initStatusBar() {
        View contentView = getView();
        int statusBarId = getResources().getIdentifier("status_bar","id",mContext.getPackageName());
        if (contentView != null && contentView.findViewById(statusBarId) != null) {
            mStatusBar = contentView.findViewById(statusBarId);
        }
    }

    @Override
    public void finishRefresh(boolean success) {
        // Skipped while the refresh layout is not shown on screen.
        if (mRefreshLayout != null && mRefreshLayout.isShown()) {
            mRefreshLayout.finishRefresh(1000, success, Boolean.FALSE);
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressHUD != null && mProgressHUD.isShowing())
            mProgressHUD.dismiss();
    }

    public void hideSkeletonScreen() {
        if (mSkeletonScreen != null) {
            mSkeletonScreen.hide();
        }
    }

    @Override
    public void initData() {
        try {
            initDataSafe();
        } catch (Exception e) {
            showErrorView(e);
        }
    }

    public void initSkeletonScreen() {
        View contentView = getView();
        int skeletonViewId = getResources().getIdentifier("view_skeleton", "id",
                mContext.getPackageName());
        if (contentView != null && contentView.findViewById(skeletonViewId) != null) {
            View skeletonRootView = contentView.findViewById(skeletonViewId);
            // Built at most once per fragment. Here the default sentinel is -1, not 0 as in the
            // activity.
            if (mSkeletonScreen == null) {
                if (getSkeletonLayoutId() != -1) {
                    ViewSkeletonScreen.Builder skeletonScreenBuilder = Skeleton
                            .bind(skeletonRootView);
                    skeletonScreenBuilder.load(getSkeletonLayoutId());
                    skeletonScreenBuilder.shimmer(false);
                    skeletonScreenBuilder.angle(15);
                    skeletonScreenBuilder.duration(800);
                    // Passes a color resource id, not a resolved color value.
                    skeletonScreenBuilder.color(R.color.white);
                    mSkeletonScreen = skeletonScreenBuilder.show();
                }

            }
        }

    }

    @Override
    public void initView() {
        initStatusBar();
        initLoadingLayout();
        initProgressHUD();
        initRefreshLayout();
        initSkeletonScreen();
    }

    @Override
    public void lazyLoadData() {
        try {
            lazyLoadDataSafe();
        } catch (Exception e) {
            showErrorView(e);
        }
    }

    /**
     * 登录态校验
     */
    protected boolean loginStateCheck() {
        // Returns the login state and, when the user is logged out, also opens the login page, so
        // callers only need to stop on false.
        boolean flag = RouteManager.getInstance().getUserInfoService().isLoggedIn();
        if (!flag) {
            RouteManager.getInstance().navigationLogin(getContext());
        }
        return flag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The HUD is dismissed and dropped with the view; later showLoading calls do nothing until
        // initView runs again.
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
        mProgressHUD = null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // 10007: network connection state changed
        if (event.getCode() == 10007) {
            boolean isConnected = (boolean) event.getData();
            timber.log.Timber.tag(TAG).d("onEvent isConnected=%s|netWorkFlag=%s", isConnected, netWorkFlag);
            // Example: starting offline sets the flag to true, and a connected message clears it
            // and reloads through initData. A later disconnect sets it again. Repeated connected
            // messages without a disconnect in between do nothing.
            if (isConnected) {
                if (netWorkFlag) {
                    netWorkFlag = false;
                    initData();
                }
            } else {
                netWorkFlag = true;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is only recorded when the fragment is not hidden, while onResume records page
        // start whenever an activity is attached.
        if (!isHidden() && getActivity() != null) {
            TCAgent.onPageEnd(getActivity().getApplicationContext(), this.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            TCAgent.onPageStart(getActivity().getApplicationContext(), this.toString());
        }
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

    public void setAppJsModel(AppJsModel appJsModel) {
        // Stored for subclasses; nothing in this class reads it.
        mAppJsModel = appJsModel;
    }

    public void setMainTabTag(String mainTabTag) {
        this.mainTabTag = mainTabTag;
    }


    @Override
    public void showContentView() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(0);
        }
    }

    public void showEmptyView() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(1);
        }
    }

    public void showErrorView(Throwable e) {
        // Does nothing without a loading layout, unlike the activity, which falls back to
        // RequestUtils.handleError.
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(2);
            mLoadingLayout.setErrorText(RequestUtils.getErrorMessage(e));
        }
    }

    @Override
    public void showLoading() {
        if (mProgressHUD != null && !mProgressHUD.isShowing()) {
            mProgressHUD.show();
        }
    }

    public void showLoadingView() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(4);
        }
    }

    public void showSkeletonScreen() {
        if (mSkeletonScreen != null) {
            mSkeletonScreen.show();
        }
    }

    public int getSkeletonLayoutId() {
        return -1;
    }

    protected void lazyLoadDataSafe() {
    }

    protected void initDataSafe() {
    }

    protected void reloadDataSafe() {
    }

}
