/*
 * Base activity that sets up shared page behaviour: swipe-back from the left edge, a loading
 * layout with an optional skeleton, a cancelable progress HUD, pull-to-refresh and a network-lost
 * dialog. Views are found by resource name in the app package, so a subclass opts in just by using
 * ids named loading_layout or refresh_Layout. Initial loads and reloads go through initDataSafe
 * and reloadDataSafe, and their exceptions are turned into the error view. Connectivity changes
 * arrive as EventBus messages with code 10007, which show or dismiss the dialog. onResume and
 * onPause mark analytics page start and end under TAG.
 */
package com.cytelor.life.commonsdk.base;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.calvatra.arms.base.BaseActivity;
import com.calvatra.arms.mvp.BasePresenter;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.cytelor.life.commonres.dialog.CommonDialog;
import com.cytelor.life.commonres.loadinglayout.LoadingLayout;
import com.cytelor.life.commonres.loadinglayout.ProgressHUD;
import com.cytelor.life.commonsdk.core.NetWorkStateReceiver;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.utils.InputMethodUtils;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonsdk.utils.ToastUtils;
import com.noober.background.BackgroundLibrary;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class EbizBaseActivity<P extends BasePresenter> extends
        BaseActivity<P> implements RefreshableView {

    private CommonDialog mNetDialog;
    private NetWorkStateReceiver mNetWorkStateReceiver;
    public LoadingLayout mLoadingLayout;
    public ViewSkeletonScreen mSkeletonScreen;
    public SmartRefreshLayout mRefreshLayout;
    public ProgressHUD mProgressHUD;
    public SwipeBackLayout mSwipeBackLayout;

    /**
     * Set back to true on every reconnect message; the dialog is only shown while it is true.
     */
    private boolean showNetDialogAgain = true;

    private void initNetDialog() {
    }

    /**
     * Shows the dialog only when offline and this activity's TAG matches the simple class name of
     * the top activity, so activities underneath stay silent. Every other case dismisses a dialog
     * that is showing. The dialog is built once and then reused.
     */
    private void handleNetState(boolean isConnected) {
        if (!isShowNetStateDialog())
            return;

        // only the activity on top shows the network dialog
        if (!isConnected && showNetDialogAgain && TAG.equals(ActivityUtils.getTopActivity().getClass().getSimpleName())) {
            if (mNetDialog == null) {
                CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(getContext());
                dialogBuilder.setTitle("提示");
                dialogBuilder.setMessage("网络异常请重试");
                dialogBuilder.setPositiveButton("重试", (dialog, which) -> {
                    dialog.dismiss();
                    // Retry re-checks live connectivity after 500 ms instead of trusting the last
                    // event, so a device that is still offline gets the dialog again.
                    new android.os.Handler().postDelayed(() -> handleNetState(NetworkUtils.isConnected()), 500);
                });
                mNetDialog = dialogBuilder.create();
            }
            if (!mNetDialog.isShowing()) {
                mNetDialog.show();
            }
        } else {
            if (mNetDialog != null && mNetDialog.isShowing()) {
                mNetDialog.dismiss();
            }
        }
    }

    private void initProgressHUD() {
        // When the user cancels the HUD, the presenter, if one exists, is asked to cancel its
        // pending request.
        mProgressHUD = new ProgressHUD(getContext()).builder().setProgressCancelable(true).
                setOnProgressCancelListener(dialog -> {
                    if (mPresenter != null)
                        mPresenter.cancelRequest();
                });
    }

    private void initRefreshLayout() {
        int unAuthorLayoutId = getResources().getIdentifier("refresh_Layout", "id", getPackageName());
        // Pull-to-refresh is only wired when the layout contains a view named refresh_Layout; each
        // refresh gesture calls reloadData.
        if (findViewById(unAuthorLayoutId) != null) {
            mRefreshLayout = findViewById(unAuthorLayoutId);
            mRefreshLayout.setOnRefreshListener(refreshLayout -> {
                reloadData();
            });
        }
    }

    /**
     * 刷新数据
     */
    private void reloadData() {
        try {
            // Failures in reloadDataSafe become the error view instead of escaping the refresh or
            // reload callback.
            reloadDataSafe();
        } catch (Exception e) {
            showErrorView(e);
        }
    }

    @Override
    public void finishRefresh(boolean sucess) {
        if (mRefreshLayout != null) {
            // Ends the refresh animation after a 1000 ms delay with the given outcome.
            mRefreshLayout.finishRefresh(1000, sucess, Boolean.FALSE);
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressHUD != null && mProgressHUD.isShowing())
            mProgressHUD.dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mNetWorkStateReceiver = new NetWorkStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(mNetWorkStateReceiver, filter);
        try {
            initDataSafe();
        } catch (Exception e) {
            // Exceptions from initDataSafe are reported to Bugly as caught exceptions and then
            // shown in the error view.
            CrashReport.postCatchedException(e);
            showErrorView(e);
        }
    }

    public void initLoadingLayout() {
        int layoutId = getResources().getIdentifier("loading_layout", "id", getPackageName());
        if (findViewById(layoutId) != null) {
            mLoadingLayout = findViewById(layoutId);
            // 4: loading state
            mLoadingLayout.setStatus(4);
            mLoadingLayout.setOnReloadListener(v -> {
                showLoadingView();
                reloadData();
            });

            // 0, the default from getSkeletonLayoutId, means no skeleton; any other layout is
            // drawn over the loading root view, without shimmer.
            if (getSkeletonLayoutId() != 0) {
                ViewSkeletonScreen.Builder skeletonScreenBuilder = com.ethanhua.skeleton.Skeleton
                        .bind(mLoadingLayout.getLoadingRootView());
                skeletonScreenBuilder.load(getSkeletonLayoutId());
                skeletonScreenBuilder.shimmer(false);
                mSkeletonScreen = skeletonScreenBuilder.show();
            }
        }
    }

    @Override
    public void initView() {
        // Swipe-back is enabled for every subclass and limited to the left edge.
        setSwipeBackEnable(true);
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

        initNetDialog();
        initLoadingLayout();
        initProgressHUD();
        initRefreshLayout();
    }

    protected abstract void initDataSafe();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate so it comes ahead of the base class's own creation work.
        BackgroundLibrary.inject(getContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Each helper is released and its field nulled; the receiver is unregistered here to match
        // its registration in initData.
        if (mNetWorkStateReceiver != null) {
            unregisterReceiver(mNetWorkStateReceiver);
            mNetWorkStateReceiver = null;
        }

        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
            mProgressHUD = null;
        }

        if (mLoadingLayout != null) {
            mLoadingLayout = null;
        }

        if (mSkeletonScreen != null) {
            mSkeletonScreen.hide();
            mSkeletonScreen = null;
        }

        if (mRefreshLayout != null) {
            mRefreshLayout = null;
        }

        if (mNetDialog != null) {
            mNetDialog.dismiss();
            mNetDialog = null;
        }

        if (mSwipeBackLayout != null) {
            mSwipeBackLayout = null;
        }

        super.onDestroy();
    }

    protected boolean isShowNetStateDialog() {
        return true;
    }

    /**
     * Sticky and main-thread: the latest network message posted before subscription is also
     * delivered, and the dialog is only touched on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // 10007: network connection state changed
        if (event.getCode() == 10007) {
            // The payload is cast straight to boolean, so a 10007 message must carry a Boolean.
            boolean isConnected = (boolean) event.getData();
            if (isConnected) {
                showNetDialogAgain = true;
            }
            handleNetState(isConnected);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getContext(), TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(getContext(), TAG);
    }

    @Override
    public void showContentView() {
        if (mSkeletonScreen != null) {
            mSkeletonScreen.hide();
        }

        if (mLoadingLayout != null) {
            // Status values in this class: 0 here, 1 from showEmptyView, 2 from showErrorView and
            // 4 from showLoadingView.
            mLoadingLayout.setStatus(0);
        }
    }

    public void showEmptyView() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(1);
        }
    }

    public void showErrorView(Throwable e) {
        if (mSkeletonScreen != null) {
            mSkeletonScreen.hide();
        }

        // Without a loading layout, the error is passed to RequestUtils.handleError instead.
        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(2);
            mLoadingLayout.setErrorText(RequestUtils.getErrorMessage(e));
        } else {
            RequestUtils.handleError(e);
        }
    }

    @Override
    public void showLoading() {
        if (mProgressHUD != null && !mProgressHUD.isShowing()) {
            mProgressHUD.show();
        }
    }

    public void showLoadingView() {
        if (mSkeletonScreen != null) {
            mSkeletonScreen.show();
        }

        if (mLoadingLayout != null) {
            mLoadingLayout.setStatus(4);
        }
    }

    public void showToast(String message, boolean cancel) {
        // The soft keyboard is hidden on every call, but the toast is only shown when cancel is
        // true.
        InputMethodUtils.hideSoftInput(getContext(), getWindow()
                .getDecorView());
        if (cancel) {
            ToastUtils.show(this, message);
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; this is the Context used for dialogs, the HUD and
        // analytics.
        return this;
    }

    protected void reloadDataSafe() {
    }

    protected int getSkeletonLayoutId() {
        return 0;
    }
}
