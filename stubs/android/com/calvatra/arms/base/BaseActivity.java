/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusManager;
import com.calvatra.arms.mvp.BasePresenter;
import com.calvatra.arms.utils.ArmsUtils;
import com.calvatra.arms.widget.dialog.DialogHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Screen base: fills @Autowired fields (ARouter), lets the subclass build its component (which
 * sets mPresenter), sets the layout from getLayoutId (0 = none) and binds its views (ButterKnife),
 * then runs initView, initData and initListener, and registers with the EventBus when the screen
 * has @Subscribe methods.
 */
public abstract class BaseActivity<P extends BasePresenter> extends SwipeBackActivity {

    protected final String TAG = this.getClass().getSimpleName();

    protected P mPresenter;

    public DialogHelper mDialogHelper;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCreate(savedInstanceState);
    }

    public void initCreate(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = getLayoutId(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initView();
        initData(savedInstanceState);
        initListener();
        EventBusManager.getInstance().register(this);
    }

    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    public void initView() {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    /**
     * Whether the modules' fragment lifecycle callbacks are registered on this screen.
     */
    public boolean useFragment() {
        return true;
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
