/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusManager;
import com.calvatra.arms.mvp.BasePresenter;
import com.calvatra.arms.utils.ArmsUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base. On create: @Autowired fields (ARouter), then the subclass's component. The view
 * comes from getLayoutId and is bound (ButterKnife); once it exists initView, initData and
 * initListener run and the fragment registers with the EventBus when it has @Subscribe methods.
 * lazyLoadData runs once, the first time the fragment is resumed while not hidden.
 */
public abstract class BaseLazyLoadFragment<P extends BasePresenter> extends Fragment {

    protected final String TAG = this.getClass().getSimpleName();

    protected Context mContext;

    protected P mPresenter;

    private Unbinder mUnbinder;

    private boolean mLazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(mContext));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(savedInstanceState), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLazyLoaded && !isHidden()) {
            mLazyLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !mLazyLoaded && isResumed()) {
            mLazyLoaded = true;
            lazyLoadData();
        }
    }

    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * Runs once, when the fragment is first shown.
     */
    public void lazyLoadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.getInstance().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
